package unnamed

import okio.Buffer
import okio.Sink
import okio.Timeout

import java.io.IOException

/**
 * A [Sink] which forwards calls to another. Useful for subclasses which wish to decorate another.
 */
abstract class ForwardingSink(@get:JvmName("delegate") val delegate: Sink) : Sink {

  /** Returns the sink calls are forwarded to. */
  fun _deprecated_delegate(): Sink = delegate

  /**
   * Every call passes straight to delegate; override write to see or change bytes before they
   * reach it.
   */
  @Throws(IOException::class)
  override fun write(source: Buffer, byteCount: Long) = delegate.write(source, byteCount)

  @Throws(IOException::class)
  override fun flush() = delegate.flush()

  override fun timeout(): Timeout = delegate.timeout()

  @Throws(IOException::class)
  override fun close() = delegate.close()

  override fun toString(): String = "${javaClass.simpleName}($delegate)"
}
