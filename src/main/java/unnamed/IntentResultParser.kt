package unnamed

import androidx.activity.result.ActivityResult as IntentResult

import android.content.Intent

class IntentResultParser : ActivityResultContract<Intent, IntentResult>() {
    /**
     * The result code and intent are wrapped as they are; intent may be null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): IntentResult = IntentResult(resultCode, intent)

    companion object
}
