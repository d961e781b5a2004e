// Stand-in for a renamed helper that builds the error for an unexpected element.
package errors

object ErrorFactory {
    @JvmStatic fun forElement(iterator: Iterator<*>): RuntimeException =
        IllegalStateException("Unexpected element: " + iterator.next())
}
