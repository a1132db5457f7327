/*
 * A closeable resource that can also be cancelled with an optional cause.
 */
package unnamed

import java.io.Closeable

interface Cancellable : Closeable {

    fun cancel(cause: Throwable?): Boolean
}
