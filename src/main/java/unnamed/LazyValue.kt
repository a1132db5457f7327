/*
 * Lazy implementation that runs its initializer once, on the first read of value, caches the
 * result in a volatile field and then drops the initializer. Later reads take a lock-free fast
 * path.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.Serializable

private class LazyValue<T>(private var initializer: (() -> T)?, lock: Any? = null) : Lazy<T>, Serializable {

    @Volatile
    private var cachedValue: Any? = UNINITIALIZED_VALUE

    override val value: T
        @Suppress("UNCHECKED_CAST")
        get() {
            val _v1 = cachedValue
            if (_v1 !== UNINITIALIZED_VALUE) {
                return _v1 as T
            }
            // Double-checked locking: the initializer runs at most once.
            return synchronized(lock) {
                val _v2 = cachedValue
                if (_v2 !== UNINITIALIZED_VALUE) {
                    _v2 as T
                } else {
                    val typedValue = initializer!!()
                    cachedValue = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = cachedValue !== UNINITIALIZED_VALUE

    /**
     * When no lock is passed, this instance itself serves as the monitor.
     */
    private val lock: Any = lock ?: this

    override fun toString(): String {
        return if (isInitialized()) value.toString() else "Lazy value not initialized yet."
    }
}
