/*
 * Turns a permission request's result intent into a map from each permission name to whether it
 * was granted.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager

class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
    override fun parseResult(resultCode: Int, result: Intent?): Map<String, Boolean> {
        // A cancelled result, a missing intent or a missing extra all yield an empty map rather
        // than an error.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (result == null) return emptyMap()

        val permissions = result.getStringArrayExtra(EXTRA_PERMISSIONS)
        val grantResults = result.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)
        return if (grantResults != null && permissions != null) {
            // zip stops at the shorter array, so any permission or result without a partner is
            // left out.
            permissions.zip(grantResults.map { it == PackageManager.PERMISSION_GRANTED }).toMap()
        } else {
            emptyMap()
        }
    }

    companion object {
        private const val EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS"
        private const val EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
    }
}
