package unnamed

import android.os.Bundle

/**
 * A fragment that receives results set under requestKey on its parent fragment manager.
 */
interface FragmentResultReceiver {
    fun requestKey(): String

    fun handleResult(bundle: Bundle)
}
