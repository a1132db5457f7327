package unnamed

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import de.ka.jamit.arch.base.BaseActivity

val Fragment.baseActivity: BaseActivity<*, *>? get() = z1() as? BaseActivity<*, *>

fun Fragment.launchTarget(open: OpenTarget) {
    // An activity class wins over url, and extras are only attached to that explicit intent.
    val intent = if (open.activityClass != null) {
        Intent(this.s(), wp0.b(open.activityClass!!)).apply {
            open.extras?.let { putExtras(it) }
        }
    } else Intent(Intent.ACTION_VIEW, Uri.parse(open.url))

    Q1(intent)
}
