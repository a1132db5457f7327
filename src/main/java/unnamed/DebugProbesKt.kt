/*
 * Hooks for coroutine resume and suspend are empty here, and asContinuation returns completion
 * unchanged under a cast.
 */
package unnamed

import kotlin.coroutines.Continuation

@PublishedApi
internal fun probeCoroutineResumed(frame: Continuation<*>) {}

internal fun probeCoroutineSuspended(frame: Continuation<*>) {}

@PublishedApi
@Suppress("UNCHECKED_CAST")
internal fun <T> asContinuation(completion: Continuation<T>) = completion as Continuation<T>
