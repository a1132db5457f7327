package unnamed

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import de.bravara.pvplus.R
import de.bravara.pvplus.jamitlabs.ui.login.LoginActivity
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import retrofit2.http.DELETE

/**
 * Deletes the logged-in user's account on the platform. When the platform confirms, the tokens and
 * the local data are dropped and the listener gets the intent that leads back to the login screen
 * with a fresh task. A failed request leaves everything as it was and says so.
 */
class AccountDeletion(
    private val tokenManager: TokenManager,
    private val activity: Activity,
    private val listener: AccountDeletionListener,
    private val helper: AppComponents?
) {

    interface AccountApi {
        @DELETE("v3/users/me")
        fun deleteAccount(): Completable
    }

    fun start() {
        HttpClientFactory.create(activity).service(AccountApi::class.java).deleteAccount()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onDeleted() }, {
                Toast.makeText(activity, R.string.konto_delete_failed, Toast.LENGTH_LONG).show()
            })
    }

    private fun onDeleted() {
        tokenManager.clearTokens()
        helper?.clearAll()
        val intent = Intent(activity, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        listener.onAccountDeleted(intent)
    }
}
