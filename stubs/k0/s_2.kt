// Stand-in for a renamed string-concatenation helper.
package k0

object s_2 {
    @JvmStatic fun d(first: String?, second: Any?): String = first + second
}
