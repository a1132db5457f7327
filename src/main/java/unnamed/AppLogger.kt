/*
 * Fans each log call out to a list of trees: plant adds one, and each public method calls write at
 * a fixed Android priority. write copies the list under its lock and calls the trees outside it. A
 * throwable without a message falls back to its toString.
 */
package unnamed

import android.util.Log

/**
 * The app's logger. Messages go to every planted tree; without a tree nothing is written.
 */
object AppLogger {
    private const val TAG = "PVPlus"

    private val trees = mutableListOf<Tree>()

    abstract class Tree {
        abstract fun log(priority: Int, message: String, t: Throwable?)
    }

    open class DebugTree : Tree() {
        override fun log(priority: Int, message: String, t: Throwable?) {
            // Appends the stack trace on a new line when a throwable is given; the tag is always
            // PVPlus.
            Log.println(priority, TAG, if (t == null) message else message + '\n' + Log.getStackTraceString(t))
        }
    }

    @JvmStatic
    fun plant(tree: Tree) {
        synchronized(trees) { trees.add(tree) }
    }

    private fun write(priority: Int, message: String, t: Throwable? = null) {
        // Looping over a copy means a tree planted while logging runs does not disturb the loop.
        synchronized(trees) { trees.toList() }.forEach { it.log(priority, message, t) }
    }

    @JvmStatic
    fun e(message: String) = write(Log.ERROR, message)

    @JvmStatic
    fun error(t: Throwable) = write(Log.ERROR, t.message ?: t.toString(), t)

    @JvmStatic
    fun error(message: String) = write(Log.ERROR, message)

    @JvmStatic
    fun error(t: Throwable, message: String) = write(Log.ERROR, message, t)

    @JvmStatic
    fun info(message: String) = write(Log.INFO, message)

    @JvmStatic
    fun warn(message: String) = write(Log.WARN, message)

    @JvmStatic
    fun debug(message: String) = write(Log.DEBUG, message)

    /**
     * Unlike the other one-argument methods named after errors, log writes at DEBUG.
     */
    @JvmStatic
    fun log(message: String) = write(Log.DEBUG, message)

    @JvmStatic
    fun log(t: Throwable, message: String) = write(Log.ERROR, message, t)

    @JvmStatic
    fun logError(t: Throwable) = write(Log.ERROR, t.message ?: t.toString(), t)

    @JvmStatic
    fun logError(message: String) = write(Log.ERROR, message)

    @JvmStatic
    fun logException(t: Throwable, message: String) = write(Log.ERROR, message, t)

    /**
     * JvmOverloads gives Java a one-argument form that uses the throwable's message, or its
     * toString when the message is null.
     */
    @JvmStatic
    @JvmOverloads
    fun logThrowable(t: Throwable, message: String = t.message ?: t.toString()) = write(Log.ERROR, message, t)
}

/** Logs an error message (a missing message as an empty one). */
fun logError(message: String?) = AppLogger.logError(message ?: "")
