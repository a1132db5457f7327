@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CancelHandler
import kotlinx.coroutines.CancellableContinuationImpl

/**
 * Completed result of a cancellable continuation, together with the handlers to invoke when it was cancelled.
 */
internal data class CompletedContinuation(
    @JvmField val result: Any?,                                       // completion result
    @JvmField val cancelHandler: CancelHandler? = null,               // cancel handler to be called when continuation is cancelled
    @JvmField val onCancellation: ((Throwable) -> Unit)? = null,      // callback invoked with the cancellation cause
    @JvmField val idempotentResume: Any? = null,                      // idempotent resumption token
    @JvmField val cancelCause: Throwable? = null                      // exception that cancelled the task, or `null` for normal result
) {
    /**
     * Cancelled exactly when a cause is recorded; a null result alone does not mean cancellation.
     */
    val isCancelled: Boolean get() = cancelCause != null

    // Invokes the cancel handler and the onCancellation callback, when present.
    fun callCancelHandlers(target: CancellableContinuationImpl<*>, exception: Throwable) {
        // The cancel handler runs before onCancellation. Either is skipped when null, and both
        // receive the same exception.
        cancelHandler?.let { target.callCancelHandler(it, exception) }
        onCancellation?.let { target.callOnCancellation(it, exception) }
    }
}
