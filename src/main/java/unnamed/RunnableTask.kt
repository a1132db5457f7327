/*
 * Wraps a Runnable as a coroutine scheduler task that carries its submission time and task
 * context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package unnamed

import kotlinx.coroutines.scheduling.Task
import kotlinx.coroutines.scheduling.TaskContext

class RunnableTask(
    @JvmField val block: Runnable,
    submissionTime: Long,
    taskContext: TaskContext
) : Task(submissionTime, taskContext) {
    override fun run() {
        try {
            block.run()
        } finally {
            // afterTask sits in finally, so the task context is notified even when the block
            // throws.
            taskContext.afterTask()
        }
    }

    /**
     * The string shows the block's simple class name and hex address, then the submission time and
     * the context.
     */
    override fun toString(): String =
        "Task[" + block.classSimpleName + "@" + block.hexAddress + ", " + submissionTime + ", " + taskContext + "]"
}
