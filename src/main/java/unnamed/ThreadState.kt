/*
 * Records thread-context elements together with the values they saved, so the elements can be
 * restored later. push fills slots in order, and the capacity n bounds how many pairs fit.
 * resumeAll restores the elements from the last slot to the first.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

class ThreadState(
    @JvmField val context: CoroutineContext,
    n: Int
) {
    @JvmField val values: Array<Any?> = arrayOfNulls(n)
    @JvmField val resumers: Array<ThreadContextElement<Any?>?> = arrayOfNulls(n)
    /**
     * Number of pairs pushed so far, which is also the index of the next free slot; pushing more
     * than n pairs throws ArrayIndexOutOfBoundsException.
     */
    @JvmField var count: Int = 0

    fun push(resumer: ThreadContextElement<*>, value: Any?) {
        values[count] = value
        @Suppress("UNCHECKED_CAST")
        resumers[count++] = resumer as ThreadContextElement<Any?>
    }

    // Restores in reverse order of pushing
    fun resumeAll(resumeContext: CoroutineContext) {
        // Walks from the last slot back to the first, so the element pushed last is restored
        // first.
        for (i in resumers.indices.reversed()) {
            resumers[i]!!.restoreThreadContext(resumeContext, values[i])
        }
    }
}
