@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode as a

/**
 * Open, so subclasses inherit the false result unless they override o again.
 */
public open class ImmediateDispatcher : a() {
    override val isRemoved: Boolean get() = false
}
