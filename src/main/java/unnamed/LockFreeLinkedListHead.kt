@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

/**
 * Open, so subclasses inherit the false result unless they override isRemoved again.
 */
public open class LockFreeLinkedListHead : LockFreeLinkedListNode() {
    override val isRemoved: Boolean get() = false
}
