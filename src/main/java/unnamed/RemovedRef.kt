@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode as a

/**
 * Wraps a removed reference; printing it gives Removed[...] around the ref's own text.
 */
class RemovedRef(@JvmField val ref: a) {
    override fun toString(): String = "Removed[$ref]"
}
