/*
 * Names the ways a coroutine block can be started, and invoke performs the start itself. DEFAULT
 * starts the block cancellably and ATOMIC uses plain startCoroutine. UNDISPATCHED runs the block
 * at once in the calling thread until its first suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.intrinsics.startCoroutineCancellable
import kotlinx.coroutines.intrinsics.startCoroutineUndispatched

public enum class CoroutineStartMode {

    DEFAULT,

    LAZY,

    ATOMIC,

    UNDISPATCHED;

    public val isLazy: Boolean get() = this === LAZY

    public operator fun <R, T> invoke(block: suspend (R) -> T, receiver: R, completion: Continuation<T>): Unit =
        when (this) {
            DEFAULT -> block.startCoroutineCancellable(receiver, completion)
            ATOMIC -> block.startCoroutine(receiver, completion)
            UNDISPATCHED -> block.startCoroutineUndispatched(receiver, completion)
            // LAZY starts nothing and leaves completion untouched, so the block runs only if it is
            // started elsewhere.
            LAZY -> {}
        }
}
