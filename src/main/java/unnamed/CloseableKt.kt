/*
 * Closes a nullable resource after use; a close failure during an earlier error becomes
 * suppressed.
 */
package unnamed

import java.io.Closeable

internal fun Closeable?.closeFinally(cause: Throwable?): Unit = when {
    this == null -> {}
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}
