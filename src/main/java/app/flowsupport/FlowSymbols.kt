/*
 * Holds a sentinel instance that is equal only to itself.
 */
package app.flowsupport

object FlowSymbols {
    /** Stands for "no value yet", distinct from a null value. */
    @JvmField val NULL = Any()
}
