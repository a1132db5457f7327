/*
 * Fragment helpers: one returns the host activity when it is a BaseActivity and null otherwise,
 * and the other starts an activity from a NavigationTarget.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import de.ka.jamit.arch.base.BaseActivity

fun Fragment.getBaseActivity(): BaseActivity<*, *>? = activity as? BaseActivity<*, *>

fun Fragment.launchTarget(open: NavigationTarget) {
    // A set activityClass wins, and url is then ignored; otherwise a view intent opens url.
    val intent = if (open.activityClass != null) {
        Intent(requireContext(), open.activityClass!!.java).apply {
            open.extras?.let { putExtras(it) }
        }
    } else Intent(Intent.ACTION_VIEW, Uri.parse(open.url))

    startActivity(intent)
}
