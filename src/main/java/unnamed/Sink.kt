package unnamed

import java.io.Closeable
import java.io.Flushable
import java.io.IOException

/**
 * Closeable and Flushable, so it works with use {} and try-with-resources.
 */
interface Sink : Closeable, Flushable {
    @Throws(IOException::class)
    fun write(source: jd, byteCount: Long)

    @Throws(IOException::class)
    override fun flush()

    /** Returns the timeout for this sink.  */
    fun timeout(): fb2

    @Throws(IOException::class)
    override fun close()
}
