@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import okio.BufferedSink as ld
import okio.BufferedSource as md
import okio.Sink as j12
import okio.Source as a32
import okio.appendingSink
import okio.buffer
import okio.isAndroidGetsocknameError
import okio.sink
import okio.source

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket

@Throws(FileNotFoundException::class)
internal fun openFileSink(file: File): j12 = file.sink()

/**
 * The Common delegates declare no checked exceptions.
 */
internal fun blackholeSink(): j12 = okio.blackholeSink()

internal fun bufferedSink(sink: j12): ld = sink.buffer()

internal fun bufferedSource(source: a32): md = source.buffer()

internal val AssertionError.isAssertionError: Boolean
    get() = isAndroidGetsocknameError

/**
 * This calls the single-argument fileSinkAppendMode overload, not openFileSink.
 */
@Throws(FileNotFoundException::class)
internal fun fileSink(file: File): j12 = file.appendingSink()

@Throws(FileNotFoundException::class)
internal fun fileSinkAppendMode(file: File, append: Boolean): j12 = file.sink(append)

internal fun outputStreamSink(stream: OutputStream): j12 = stream.sink()

@Throws(IOException::class)
internal fun socketSink(socket: Socket): j12 = socket.sink()

@Throws(FileNotFoundException::class)
internal fun fileSource(file: File): a32 = file.source()

internal fun inputStreamSource(stream: InputStream): a32 = stream.source()

@Throws(IOException::class)
internal fun socketSource(socket: Socket): a32 = socket.source()
