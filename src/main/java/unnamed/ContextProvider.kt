package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Knows the activity in front, as the screens register themselves (SolarPlusApp.registerContextActivity).
 */
class ContextProvider {
    private var current: WeakReference<Activity>? = null

    fun register(activity: Activity) {
        current = WeakReference(activity)
    }

    /**
     * The last registered activity, or null when it is gone or finishing.
     */
    val activity: Activity?
        get() = current?.get()?.takeUnless { it.isFinishing || it.isDestroyed }
}
