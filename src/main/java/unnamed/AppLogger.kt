package unnamed

import android.util.Log

/**
 * The app's log (tag "PVplus").
 */
object AppLogger {
    private const val TAG = "PVplus"

    fun log(message: String) { Log.d(TAG, message) }
    fun debug(message: String) { Log.d(TAG, message) }
    fun e(message: String) { Log.e(TAG, message) }
    fun error(message: String) { Log.e(TAG, message) }
    fun logError(message: String) { Log.e(TAG, message) }
    fun logThrowable(throwable: Throwable, message: String? = null) { Log.e(TAG, message ?: throwable.toString(), throwable) }
}
