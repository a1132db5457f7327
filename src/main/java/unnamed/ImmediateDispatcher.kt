package unnamed

import kotlinx.coroutines.internal.a

/**
 * Open, so subclasses inherit the false result unless they override o again.
 */
public open class ImmediateDispatcher : a() {
    override fun o(): Boolean = false
}
