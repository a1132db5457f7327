package unnamed

import java.util.concurrent.CancellationException

object CoroutineCancelUtils {

    /**
     * Delegates to CoroutineJobUtils.cancel, with or without a cancellation cause.
     */
    @JvmStatic
    fun cancelJob(context: CoroutineContext, e: CancellationException) =
        CoroutineJobUtils.cancel(context, e)

    @JvmStatic
    fun cancelJob(context: CoroutineContext) =
        CoroutineJobUtils.cancel(context)
}
