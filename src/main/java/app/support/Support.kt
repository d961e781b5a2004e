/*
 * Rethrows whatever exception the host reports, so the error surfaces in the reporting call.
 */
package app.support

/** The host's exception handler: an error reported by the host is rethrown. */
class DelegateHook(private val variant: Int) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        throw error
    }
}
