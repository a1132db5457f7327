/*
 * Logs the throwable's string form as an error, prefixed with an arrow.
 */
package unnamed

object LoggingErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        AppLogger.logError("--> $it")
    }
}
