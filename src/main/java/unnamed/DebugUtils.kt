package unnamed

import android.os.Handler
import android.os.Looper

/**
 * Switches for the debug builds' data handling; all off in this (release) build.
 */
object DebugUtils {
    /** Move the first DAY entry to the start of its day. */
    fun shouldAlignFirstEntry(): Boolean = false

    /** Drop a last DAY entry that does not start a day. */
    fun shouldDropUnalignedLastEntry(): Boolean = false

    fun handler(): Handler = Handler(Looper.getMainLooper())
}

/** Whether the app runs in debug mode (never in this build). */
fun isDebugMode(): Boolean = false
