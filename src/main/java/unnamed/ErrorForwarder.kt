/*
 * Adapts an optional error callback to a plain handler; with null, errors are ignored.
 */
package unnamed

class ErrorForwarder(private val onError: ((Throwable) -> Unit)?) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        onError?.invoke(it)
    }
}
