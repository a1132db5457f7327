/*
 * Keeps a screen's loading flag and turns thrown errors into UI events passed to a caller-supplied
 * handler. Its observable fields appear under the ErrorDisplay names: retryAction is the loading
 * flag, connectionFlow the retry count, iconFlow the icon and networkState the delayed loading
 * flag. In init a LoadingStateCallback is attached to the loading flag. Each change then either
 * calls startDelayedLoading or clears networkState and disposes the timer.
 * showGeneralOrNoInternetError picks, by error type, between showError, a logout event and
 * navigation to the update screen.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import de.bravara.pvplus.R
import de.bravara.pvplus.commons.exceptions.ForceUpdateException
import de.bravara.pvplus.ui.commons.forceUpdate.ForceUpdateActivity

import de.bravara.pvplus.domain.authentication.LoginRequiredException
import de.bravara.pvplus.jamitlabs.utils.extensions.NoInternetConnectionException
import de.ka.jamit.arch.utils.Snacker

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException

import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**
 * Holds the loading and error state of a screen and reports errors as UI events.
 */
class ErrorViewModel(
        private val resources: ResourceProvider,
        isLoading: Boolean = true
) : ErrorDisplay {
	/**
	 * Its initial value comes from the constructor. Attaching the callback in init does not fire
	 * it, so an initial true starts no timer.
	 */
	private val loading = ObservableBoolean(isLoading)
	private val retryCount = ObservableInt(0)
	/**
	 * Written only by the timer in startDelayedLoading, and reset to false by LoadingStateCallback
	 * when loading ends.
	 */
	private val delayedLoading = ObservableBoolean(false)
	private val icon = ObservableField<Drawable>()
	override val messages = ObservableField<String>()

	override val retryAction: ObservableBoolean
		get() = loading

	override val connectionFlow: ObservableInt
		get() = retryCount

	/**
	 * Kept so that LoadingStateCallback can dispose the pending timer when loading turns false.
	 */
	var timerSubscription: Disposable? = null
		private set

	init {
		loading.addOnPropertyChangedCallback(LoadingStateCallback(loading, this))
	}

	fun navigateToLogin(eventHandler: (UiEvent) -> Unit) {
		eventHandler(LogoutEvent(false))
	}

	fun showError(@DrawableRes iconMessage: Int, @StringRes messageHeading: Int, @StringRes message: Int, eventHandler: (UiEvent) -> Unit,
	              isDisplayedInline: Boolean = false) {
		// Inline errors leave the icon and heading as they are, and the snackbar event is sent in
		// both cases.
		if (!isDisplayedInline) {
			iconFlow.set(resources.getDrawable(iconMessage))
			messages.set(resources.getString(messageHeading))
		}

		eventHandler(
				SnackbarEvent(
						resources.getString(message),
						Snacker.SnackType.ERROR
				)
		)
	}

	fun startDelayedLoading() {
		if (isDebugMode()) {
			// copies the loading state into the network state after five seconds
			val timer = Single.timer(5L, TimeUnit.SECONDS)
			timerSubscription = timer.subscribeSingle(onSuccess = {
				delayedLoading.set(loading.get())
			})
		}
	}


	override fun showGeneralOrNoInternetError(error: Throwable, eventHandler: (UiEvent) -> Unit,
	                                          isDisplayedInline: Boolean) {
		when (error) {
			is NoInternetConnectionException,
			is UnknownHostException ->
				showError(R.drawable.ic_connection_error, R.string.dialog_err_subtitle_connection, R.string.snackbar_error_no_connection, eventHandler, isDisplayedInline)
			is CompositeException -> {
				// A composite error without a LoginRequiredException among its causes shows the
				// general error.
				if (error.exceptions.any { it is LoginRequiredException }) {
					navigateToLogin(eventHandler)
				} else {
					showError(R.drawable.ic_error, R.string.dialog_err_subtitle_general, R.string.snackbar_error_general, eventHandler, isDisplayedInline)
				}
			}
			is LoginRequiredException ->
				navigateToLogin(eventHandler)
			// The server asks for a newer app: the update screen opens.
			is ForceUpdateException ->
				eventHandler(NavigationTarget(ForceUpdateActivity::class))
			else ->
				showError(R.drawable.ic_error, R.string.dialog_err_subtitle_general, R.string.snackbar_error_general, eventHandler, isDisplayedInline)
		}
	}

	override val iconFlow: ObservableField<Drawable>
		get() = icon

	override val networkState: ObservableBoolean
		get() = delayedLoading
}
