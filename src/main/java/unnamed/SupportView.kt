package unnamed

import android.content.Intent

/** The support screen as its presenter sees it. */
interface SupportView {
    fun openIntent(intent: Intent)
}
