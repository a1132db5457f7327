/*
 * Provides a cancellable resume that takes one of three paths for a DispatchedContinuation: hand
 * it to its dispatcher, queue it on the thread's active unconfined event loop, or resume it in
 * place while holding a use count on that loop. The in-place path checks the context's job first,
 * swaps in the delegate's thread context around the real resume, then drains unconfined tasks
 * queued meanwhile. Any other continuation is resumed directly. UNDEFINED and REUSABLE_CLAIMED are
 * SymbolTag markers, and undefinedToken exposes the first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.toState
import kotlinx.coroutines.updateUndispatchedCompletion

internal val UNDEFINED = SymbolTag("UNDEFINED")
internal val REUSABLE_CLAIMED = SymbolTag("REUSABLE_CLAIMED")

/**
 * Resumes this continuation with [result]. A [DispatchedContinuation] is either dispatched or, when no
 * dispatch is needed, run on the thread's unconfined event loop; it is resumed with a cancellation
 * failure instead if its job is no longer active.
 */
internal fun <T> Continuation<T>.resumeCancellable(
    result: Result<T>,
    onCancellation: ((Throwable) -> Unit)? = null
) {
    if (this is DispatchedContinuation) {
        // The result is converted once up front; the queued paths store it as _state, and the
        // cancelled path passes it to cancelCompletedResult.
        val state = result.toState(onCancellation)

        if (dispatcher.isDispatchNeeded(context)) {
            // State and resumeMode are written before dispatch so they are in place by the time
            // the dispatcher runs the continuation, possibly on another thread.
            _state = state
            resumeMode = 1
            dispatcher.dispatch(context, this)
        } else {
            val eventLoop = ThreadLocalEventLoop.eventLoop
            // While an unconfined loop is already running on this thread, the continuation is
            // queued on it rather than resumed nested inside that loop.
            if (eventLoop.isUnconfinedLoopActive) {
                _state = state
                resumeMode = 1
                eventLoop.dispatchUnconfined(this)
            } else {
                // The raised use count lasts through the resume and the drain, so resumes
                // triggered meanwhile take the queuing branch; the finally block always balances
                // it.
                eventLoop.incrementUseCount(true)
                try {
                    val job = context[Job]
                    // An inactive job wins over result: the completed state goes to
                    // cancelCompletedResult and the continuation fails with the job's cancellation
                    // exception, so result is not delivered.
                    val cancelled = if (job != null && !job.isActive) {
                        val cause = job.getCancellationException()
                        cancelCompletedResult(state, cause)
                        resumeWith(Result.failure(cause))
                        true
                    } else {
                        false
                    }
                    if (!cancelled) {
                        val delegate = continuation
                        val delegateContext = delegate.context
                        // When oldValue is NO_THREAD_ELEMENTS there is nothing to record, so no
                        // undispatched completion is looked up.
                        val oldValue = updateThreadContext(delegateContext, countOrElement)
                        val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                            delegate.updateUndispatchedCompletion(delegateContext, oldValue)
                        } else {
                            null
                        }
                        try {
                            continuation.resumeWith(result)
                        } finally {
                            // The old context is restored unless an undispatched completion exists
                            // and clearThreadContext returns false.
                            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                                restoreThreadContext(delegateContext, oldValue)
                            }
                        }
                    }
                    // Run the unconfined tasks queued while resuming
                    while (eventLoop.processUnconfinedEvent()) {
                    }
                } catch (e: Throwable) {
                    // A throwable from the resume or the drain loop goes to handleFatalException
                    // instead of reaching the caller.
                    handleFatalException(e, null)
                } finally {
                    eventLoop.decrementUseCount(true)
                }
            }
        }
    } else {
        // No dispatch or job check happens here, and onCancellation is ignored.
        resumeWith(result)
    }
}

internal inline val undefinedToken get() = UNDEFINED
