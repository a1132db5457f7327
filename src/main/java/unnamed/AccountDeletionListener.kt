package unnamed

import android.content.Intent

/**
 * Told when the account is deleted; the intent leads back to the login screen.
 */
interface AccountDeletionListener {
    fun onAccountDeleted(intent: Intent)
}
