/*
 * Internal wrappers that expose Okio's sink, source and buffering extensions as plain functions
 * over files, streams and sockets. Each one delegates straight to the matching Okio call, so
 * buffering and closing follow Okio's rules.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.Source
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
internal fun openFileSink(file: File): Sink = file.sink()

/**
 * Returns a sink that discards everything written to it.
 */
internal fun blackholeSink(): Sink = okio.blackholeSink()

internal fun bufferedSink(sink: Sink): BufferedSink = sink.buffer()

internal fun bufferedSource(source: Source): BufferedSource = source.buffer()

/**
 * Reads Okio's internal check for the Android getsockname failure, which the file-level
 * suppression makes reachable.
 */
internal val AssertionError.isAssertionError: Boolean
    get() = isAndroidGetsocknameError

/**
 * Writes go to the end of the file, unlike openFileSink, which uses Okio's default of overwriting.
 */
@Throws(FileNotFoundException::class)
internal fun fileSink(file: File): Sink = file.appendingSink()

@Throws(FileNotFoundException::class)
internal fun fileSinkAppendMode(file: File, append: Boolean): Sink = file.sink(append)

internal fun outputStreamSink(stream: OutputStream): Sink = stream.sink()

@Throws(IOException::class)
internal fun socketSink(socket: Socket): Sink = socket.sink()

@Throws(FileNotFoundException::class)
internal fun fileSource(file: File): Source = file.source()

internal fun inputStreamSource(stream: InputStream): Source = stream.source()

@Throws(IOException::class)
internal fun socketSource(socket: Socket): Source = socket.source()
