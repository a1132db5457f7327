/*
 * View model behind the login form. Its email and password fields hold the form input. Creating it
 * starts the session manager once. login sends the credentials to the repository. On success it
 * emits NavigateToMain. On failure it emits an error snackbar, may lock the form for two seconds,
 * and opens the update screen when the server requires it. isFormValid combines the field
 * contents, the lock flag and the request counter to decide whether a submit is allowed.
 */
package de.bravara.pvplus.jamitlabs.ui.login

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.PropertyChangeRegistry
import de.bravara.pvplus.commons.exceptions.ForceUpdateException
import de.bravara.pvplus.domain.authentication.LoginFailedException
import de.bravara.pvplus.ui.commons.forceUpdate.ForceUpdateActivity
import de.ka.jamit.arch.utils.Snacker
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import unnamed.BaseViewModel
import unnamed.LoginErrorMapper
import unnamed.LoginRepository
import unnamed.NavigationCommand
import unnamed.NavigationTarget
import unnamed.ResourceProvider
import unnamed.ServiceLocator
import unnamed.SessionManager
import unnamed.SnackbarEvent
import unnamed.subscribeCompletable

/**
 * Viewmodel for the Login Screen.
 *
 * @property resProvider
 * @property serviceLocator
 * @property loginRepository   Our repository (the data interface)
 */
class LoginViewModel(
    private val resProvider: ResourceProvider,
    private val serviceLocator: ServiceLocator,
    private val loginRepository: LoginRepository
) : BaseViewModel(), Observable {

    /**
     * Holds the callbacks registered through the Observable methods at the end of the class.
     */
    private val propertyChangeRegistry = PropertyChangeRegistry()

    private val sessionManager: SessionManager = serviceLocator.sessionManager

    var errorMapper: LoginErrorMapper = LoginErrorMapper(resProvider)
        private set

    val email: ObservableField<String> = ObservableField("")
    val password: ObservableField<String> = ObservableField("")

    private val loading: ObservableBoolean = ObservableBoolean(false)
    private val requestCount = ObservableInt(0)

    init {
        sessionManager.start()
    }

    fun handleError(e: Throwable) {
        // Only a LoginFailedException starts the lock. Any other error is left to the handling in
        // login.
        if (e is LoginFailedException) {
            // block the button for 2s
            disposables.add(Completable.timer(2, TimeUnit.SECONDS).doOnSubscribe {
                // loading turns true when the timer subscribes and back to false when it fires two
                // seconds later. During that time isFormValid returns false.
                loading.set(true)
            }.subscribe {
                loading.set(false)
            })
            return
        }
    }

    /**
     * Calls the repository login method and handles its result
     *
     */
    fun login() {
            // login does not check isFormValid itself. The `!!` throws if either field was set to
            // null; both start as "".
            loginRepository.login(email.get()!!, password.get()!!).subscribeCompletable(
                { error ->
                    handleEvent(SnackbarEvent(errorMapper.getMessageFor(error), Snacker.SnackType.ERROR))
                    // The error snackbar is sent before the lock starts, and the force-update
                    // navigation comes last.
                    handleError(error)
                    // The server asks for a newer app: the update screen opens.
                    if (error is ForceUpdateException) handleEvent(NavigationTarget(ForceUpdateActivity::class))
                }, {
                    handleEvent(LoginViewModel.NavigateToMain)
                }, counter = requestCount)
        }

    fun onSupportClick() {
        handleEvent(LoginViewModel.NavigateToSupport)
    }

    fun onPrivacyClick() {
        handleEvent(LoginViewModel.OpenWebLink)
    }

    object NavigateToMain : NavigationCommand()

    object NavigateToSupport : NavigationCommand()

    object OpenWebLink : NavigationCommand()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        propertyChangeRegistry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        propertyChangeRegistry.remove(callback)
    }

    fun getLoading(): ObservableBoolean {
        return loading
    }

    /**
     * Example: email "a@b", password "x", loading false and requestCount 0 give true. An empty
     * password or an active two-second lock gives false.
     */
    fun isFormValid(): Boolean {
        return !email.get().isNullOrEmpty() &&
                !password.get().isNullOrEmpty() &&
                !loading.get() &&
                requestCount.get() == 0
    }

    fun getRequestCount(): ObservableInt {
        return requestCount
    }

    companion object
}
