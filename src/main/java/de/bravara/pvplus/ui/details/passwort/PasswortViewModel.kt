/*
 * Holds the two password fields, a loading flag and a message for the layout.
 * onChangePasswordClick sends the request on the io scheduler and maps the answer with
 * PasswordChangeMapper on the main thread. showResult then turns the result into one of three
 * strings. release cancels a pending request.
 */
package de.bravara.pvplus.ui.details.passwort

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import de.bravara.pvplus.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import unnamed.HttpClientFactory
import unnamed.PasswordChangeMapper
import unnamed.PasswordChangeResult
import unnamed.PasswortRestApi
import unnamed.LegacyViewModel

/**
 * Change password: sends the current and the new password and shows the outcome. Success clears
 * both fields; a wrong current password and any other failure each have their own message.
 */
class PasswortViewModel(
    private val passwortRestApi: PasswortRestApi,
    private val userName: String?,
    private val context: HttpClientFactory
) : LegacyViewModel {

    /**
     * Both fields start as empty strings rather than null.
     */
    val currentPassword = ObservableField("")
    val newPassword = ObservableField("")
    val loading = ObservableBoolean(false)
    /**
     * Null until the first result, and set back to null when a new request starts.
     */
    val message = ObservableField<String>()

    private val mapper = PasswordChangeMapper()
    private val disposables = CompositeDisposable()

    override fun start() {
    }

    override fun release() {
        // clear() cancels pending requests but keeps the container usable, so a later click still
        // works.
        disposables.clear()
    }

    fun onChangePasswordClick() {
        loading.set(true)
        message.set(null)
        // Every answer that arrives, including an error status, goes through the mapper; only a
        // failed stream, such as a network error, becomes UNBEKANNTER_FEHLER.
        disposables.add(passwortRestApi.changePassword(userName, currentPassword.get(), newPassword.get())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showResult(mapper.mapPasswordChangeResponse(it)) },
                { showResult(PasswordChangeResult.UNBEKANNTER_FEHLER) }))
    }

    private fun showResult(result: PasswordChangeResult) {
        loading.set(false)
        message.set(context.getString(when (result) {
            PasswordChangeResult.ERFOLG -> R.string.passwort_changed
            PasswordChangeResult.PASSWORT_FALSCH -> R.string.passwort_wrong
            PasswordChangeResult.UNBEKANNTER_FEHLER -> R.string.passwort_failed
        }))
        // Only success clears the fields; after a failure the typed values stay, so the user can
        // correct them and resend.
        if (result == PasswordChangeResult.ERFOLG) {
            currentPassword.set("")
            newPassword.set("")
        }
    }
}
