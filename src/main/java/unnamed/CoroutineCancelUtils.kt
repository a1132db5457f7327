package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancel

object CoroutineCancelUtils {

    /**
     * Delegates to kotlinx's CoroutineContext.cancel, with or without a cancellation cause.
     */
    @JvmStatic
    fun cancelJob(context: CoroutineContext, e: CancellationException) =
        context.cancel(e)

    @JvmStatic
    fun cancelJob(context: CoroutineContext) =
        context.cancel()
}
