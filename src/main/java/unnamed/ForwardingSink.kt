package unnamed

import okio.Buffer as jd
import okio.Sink as j12
import okio.Timeout as fb2

import java.io.IOException

/**
 * A [j12] which forwards calls to another. Useful for subclasses which wish to decorate another.
 */
abstract class ForwardingSink(@get:JvmName("delegate") val delegate: j12) : j12 {

  /** Returns the sink calls are forwarded to. */
  fun _deprecated_delegate(): j12 = delegate

  /**
   * Every call passes straight to delegate; override write to see or change bytes before they
   * reach it.
   */
  @Throws(IOException::class)
  override fun write(source: jd, byteCount: Long) = delegate.write(source, byteCount)

  @Throws(IOException::class)
  override fun flush() = delegate.flush()

  override fun timeout(): fb2 = delegate.timeout()

  @Throws(IOException::class)
  override fun close() = delegate.close()

  override fun toString(): String = "${javaClass.simpleName}($delegate)"
}
