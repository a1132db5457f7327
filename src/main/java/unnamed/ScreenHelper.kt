package unnamed

import android.app.Activity
import android.util.TypedValue
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** A pane that reloads its data when asked to (pull to refresh, another page selected). */
typealias Refreshable = SwipeRefreshLayout.OnRefreshListener

object ScreenHelper {
    /**
     * The height in pixels a pane needs to fill the screen: the display's height, less the action
     * bar's when [belowActionBar].
     */
    fun getFlags(activity: Activity, belowActionBar: Boolean): Int {
        val metrics = activity.resources.displayMetrics
        val actionBar = TypedValue()
        val barHeight = if (belowActionBar && activity.theme.resolveAttribute(android.R.attr.actionBarSize, actionBar, true)) {
            TypedValue.complexToDimensionPixelSize(actionBar.data, metrics)
        } else 0
        return metrics.heightPixels - barHeight
    }
}
