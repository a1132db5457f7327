/*
 * Wraps a lock-free linked list node and prints it as Removed[node].
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

class RemovedRef(@JvmField val ref: LockFreeLinkedListNode) {
    override fun toString(): String = "Removed[$ref]"
}
