/*
 * Okio Source that reads an InputStream straight into the sink buffer's tail segment. It checks
 * the timeout before each read and turns the Android getsockname AssertionError into an
 * IOException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package unnamed

import okio.Buffer
import okio.SegmentPool
import okio.Source
import okio.Timeout
import okio.isAndroidGetsocknameError

import java.io.IOException
import java.io.InputStream

internal class InputStreamSource(
  private val input: InputStream,
  private val timeout: Timeout,
) : Source {
  override fun read(sink: Buffer, byteCount: Long): Long {
    require(byteCount >= 0) { "byteCount < 0: $byteCount" }
    if (byteCount == 0L) return 0L

    try {
      timeout.throwIfReached()
      val tail = sink.writableSegment(1)
      // Caps the copy at the space left in the 8192-byte segment; with limit 8000 and byteCount
      // 1000, 192 bytes are read.
      val maxToCopy = minOf(byteCount, 8192L - tail.limit).toInt()
      val bytesRead = input.read(tail.data, tail.limit, maxToCopy)
      if (bytesRead == -1) {
        if (tail.pos == tail.limit) {
          // The segment taken for this read stayed empty, so it goes back to the pool.
          sink.head = tail.pop()
          SegmentPool.recycle(tail)
        }
        return -1L
      }
      // Both the segment limit and the buffer size must grow by the bytes read, or the buffer
      // loses track of them.
      tail.limit += bytesRead
      sink.size += bytesRead.toLong()
      return bytesRead.toLong()
    } catch (e: AssertionError) {
      if (e.isAndroidGetsocknameError) throw IOException(e)
      throw e
    }
  }

  override fun close() = input.close()

  override fun timeout() = timeout

  override fun toString() = "source($input)"
}
