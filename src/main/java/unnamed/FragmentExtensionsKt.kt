/*
 * Registers a lambda for fragment results under a request key on the parent fragment manager,
 * scoped to this fragment's lifecycle.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener

fun Fragment.setFragmentResultListener(requestKey: String, listener: (String, Bundle) -> Unit) {
    parentFragmentManager.setFragmentResultListener(requestKey, this, FragmentResultListener(listener))
}
