/*
 * Wraps an activity's result code and returned intent into an ActivityResult unchanged.
 */
package unnamed

import androidx.activity.result.ActivityResult

import android.content.Intent

class IntentResultParser : ActivityResultContract<Intent, ActivityResult>() {
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(resultCode, intent)

    companion object
}
