package unnamed

import android.util.Log

/**
 * Whether usage analytics may be collected; the app has no analytics backend, so only the switch
 * is kept.
 */
object Analytics {
    private var collecting = false

    @JvmStatic
    fun isEnabled(): Boolean = collecting

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        collecting = enabled
    }
}

object AppVersion {
    const val VERSION_NAME = "1.0.0"

    @JvmStatic
    fun getVersion(): String = "PV+ $VERSION_NAME"
}

/**
 * The build's type decides the log output: DEBUG logs everything, RELEASE warnings and errors.
 */
enum class BuildType(val level: Int) {
    DEBUG(Log.VERBOSE),
    RELEASE(Log.WARN);

    companion object {
        @JvmStatic
        fun fromString(name: String): BuildType = values().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: RELEASE
    }
}

/**
 * Logs warnings and errors only.
 */
class ReleaseTree : AppLogger.DebugTree() {
    override fun log(priority: Int, message: String, t: Throwable?) {
        if (priority >= Log.WARN) super.log(priority, message, t)
    }
}

/**
 * Writes one log line at the configured level and tag.
 */
class LogWriter {
    fun write(message: String) {
        Log.println(LoggerConfig.level, LoggerConfig.tag, message)
    }
}

object LoggerConfig {
    @JvmStatic
    var level: Int = Log.WARN

    @JvmStatic
    var tag: String = "PVPlus"

    @JvmStatic
    var factory: () -> LogWriter = ::LogWriter
}

/**
 * Logs an uncaught exception, then hands it on to the handler that was installed before.
 */
class CrashHandler(private val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        AppLogger.logThrowable(throwable, "Uncaught exception in ${thread.name}")
        previous?.uncaughtException(thread, throwable)
    }
}
