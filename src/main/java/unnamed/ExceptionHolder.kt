package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Holds a failure cause together with a flag that records whether it has been handled.
 */
internal open class ExceptionHolder(
    @JvmField val cause: Throwable,
    handled: Boolean = false
) {
    /**
     * Stored as a volatile Int rather than a Boolean because AtomicIntegerFieldUpdater only works
     * on volatile int fields.
     */
    @Volatile
    private var _handled: Int = if (handled) 1 else 0
    val isHandled: Boolean get() = _handled != 0
    /**
     * Returns true only for the caller whose update moves 0 to 1; every later call returns false.
     */
    fun markHandled(): Boolean = handledUpdater.compareAndSet(this, 0, 1)
    override fun toString(): String = this.classSimpleName + "[" + cause + "]"

    companion object {
        // The updater finds the field by name, so "_handled" must match the property above.
        @JvmField
        val handledUpdater: AtomicIntegerFieldUpdater<ExceptionHolder> =
            AtomicIntegerFieldUpdater.newUpdater(ExceptionHolder::class.java, "_handled")
    }
}
