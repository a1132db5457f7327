/*
 * Adapts an OutputStream to an okio Sink, writing bytes straight from the buffer's segments and
 * passing close and flush to the stream.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package unnamed

import okio.Buffer
import okio.SegmentPool
import okio.Sink
import okio.Timeout
import okio.checkOffsetAndCount

import java.io.OutputStream

internal class OutputStreamSink(
    private val out: OutputStream,
    private val timeout: Timeout,
) : Sink
{
    override fun close() {
        out.close()
    }

    override fun flush() {
        out.flush()
    }

    override fun timeout() = timeout

    override fun toString()= "sink($out)"

    override fun write(source: Buffer, byteCount: Long) {
        // Throws if byteCount exceeds the buffer size, so the loop always finds a head segment.
        checkOffsetAndCount(source.size, 0L, byteCount)
        var remaining = byteCount
        while (remaining > 0) {
            timeout.throwIfReached()

            val head = source.head!!
            // With byteCount 10 and 6 readable head bytes, 6 are written now and 4 from the next
            // segment.
            val toCopy = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
            out.write(head.data, head.pos, toCopy)

            head.pos += toCopy
            remaining -= toCopy
            source.size = source.size - toCopy

            // Exhausted segments are unlinked and returned to the pool.
            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }
        }
    }
}
