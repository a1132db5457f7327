package unnamed

/**
 * Base class of coroutine dispatchers that intercept continuations and run them via [dispatch].
 */
public abstract class TaskDispatcher :
    AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
    /**
     * Checks [parallelism] and returns a [LimitedDispatcher] on top of this dispatcher
     * for the given [parallelism] value.
     */
    public open fun limitParallelism(parallelism: Int): TaskDispatcher {
        // An invalid parallelism is rejected before the wrapper is built.
        parallelism.checkParallelism()
        // The returned dispatcher still runs its work through this dispatcher.
        return LimitedDispatcher(this, parallelism)
    }

    /**
     * Returns `true` if the execution of the coroutine should be performed with [dispatch] method.
     * This implementation always returns `true`.
     */
    public open fun isDispatchNeeded(context: CoroutineContext): Boolean = true

    /**
     * Wraps [continuation] into a [DispatchedContinuation] of this dispatcher.
     */
    public final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        DispatchedContinuation(this, continuation)

    final override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        /*
         * Unconditional cast is safe here: we can only get DispatchedContinuation
         * via interceptContinuation above
         */
        (continuation as DispatchedContinuation<*>).release()
    }

    /**
     * Dispatches execution of a runnable [block] in the given [context].
     */
    public abstract fun dispatch(context: CoroutineContext, block: Runnable)

    public override fun toString(): String = "$simpleClassName@$hexAddress"

    /**
     * Lets context[TaskDispatcher] look up the interceptor under the ContinuationInterceptor key.
     * It yields null when that interceptor is not a TaskDispatcher.
     */
    public companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, TaskDispatcher>(
        ContinuationInterceptor,
        { it as? TaskDispatcher })
}
