/*
 * Coroutine continuation base that keeps its context and caches the interceptor-wrapped
 * continuation: intercepted() builds the wrapper once, and releaseIntercepted() hands it back and
 * marks the slot as completed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

public abstract class ContinuationImpl(
    completion: Continuation<Any?>?,
    private val contextField: CoroutineContext?
) : BaseContinuationImpl(completion) {
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    public override val context: CoroutineContext
        get() = contextField!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * With no ContinuationInterceptor in the context, the continuation itself is cached and
     * returned.
     */
    public fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // A self-reference means nothing was wrapped, so the interceptor is not asked to release
        // it.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = kotlin.coroutines.jvm.internal.CompletedContinuation
    }
}
