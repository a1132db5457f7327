package unnamed

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket

@Throws(FileNotFoundException::class)
internal fun openFileSink(file: File): j12 = JvmSinkSource.openFileSink(file)

/**
 * The Common delegates declare no checked exceptions.
 */
internal fun blackholeSink(): j12 = CommonSinkSource.blackholeSink()

internal fun bufferedSink(sink: j12): ld = CommonSinkSource.bufferedSink(sink)

internal fun bufferedSource(source: a32): md = CommonSinkSource.bufferedSource(source)

internal val AssertionError.isAssertionError: Boolean
    get() = JvmSinkSource.isAssertionError(this)

/**
 * This calls the single-argument fileSinkAppendMode overload, not openFileSink.
 */
@Throws(FileNotFoundException::class)
internal fun fileSink(file: File): j12 = JvmSinkSource.fileSinkAppendMode(file)

@Throws(FileNotFoundException::class)
internal fun fileSinkAppendMode(file: File, append: Boolean): j12 = JvmSinkSource.fileSinkAppendMode(file, append)

internal fun outputStreamSink(stream: OutputStream): j12 = JvmSinkSource.outputStreamSink(stream)

@Throws(IOException::class)
internal fun socketSink(socket: Socket): j12 = JvmSinkSource.socketSink(socket)

@Throws(FileNotFoundException::class)
internal fun fileSource(file: File): a32 = JvmSinkSource.fileSource(file)

internal fun inputStreamSource(stream: InputStream): a32 = JvmSinkSource.inputStreamSource(stream)

@Throws(IOException::class)
internal fun socketSource(socket: Socket): a32 = JvmSinkSource.socketSource(socket)
