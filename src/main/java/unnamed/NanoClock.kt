/*
 * Supplies the coroutine scheduler's time source, reading System.nanoTime on every call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlinx.coroutines.scheduling.SchedulerTimeSource

object NanoClock : SchedulerTimeSource() {
    override fun nanoTime(): Long = System.nanoTime()
}
