/*
 * Coroutine dispatcher that hands each runnable to a scheduler built from the pool sizes,
 * keep-alive time in nanoseconds and name given to its constructor.
 */
package unnamed

import kotlinx.coroutines.scheduling.TaskContext
import kotlinx.coroutines.scheduling.a

public open class SchedulerDispatcher(
    private val corePoolSize: Int,
    private val maxPoolSize: Int,
    private val idleWorkerKeepAliveNs: Long,
    private val schedulerName: String
) : ExecutorDispatcher() {

    /**
     * Built once at construction; both dispatch paths use this instance.
     */
    private var scheduler: a = createScheduler()

    /**
     * Drops the coroutine context, whereas dispatchTask passes a task context and tail-dispatch
     * flag.
     */
    override fun dispatch(context: CoroutineContext, block: Runnable) = scheduler.E(block)

    fun createScheduler() = a(
        corePoolSize,
        maxPoolSize,
        idleWorkerKeepAliveNs,
        schedulerName
    )

    fun dispatchTask(block: Runnable, context: TaskContext, tailDispatch: Boolean) {
        scheduler.E(block, context, tailDispatch)
    }
}
