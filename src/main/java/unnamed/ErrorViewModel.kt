package unnamed

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import de.bravara.pvplus.domain.authentication.LoginRequiredException
import de.bravara.pvplus.jamitlabs.utils.extensions.NoInternetConnectionException
import de.ka.jamit.arch.utils.Snacker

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
	private val loading = ob1(isLoading)
	private val retryCount = fc1(0)
	private val delayedLoading = ob1(false)
	private val icon = yb1<Drawable>()
	override val messages = yb1<String>()

	override val retryAction: ob1
		get() = loading

	override val connectionFlow: fc1
		get() = retryCount

	var timerSubscription: bz? = null
		private set

	init {
		// Every change of the loading state is routed through LoadingStateCallback.
		loading.d(LoadingStateCallback(loading, this))
	}

	fun navigateToLogin(eventHandler: (UiEvent) -> Unit) {
		eventHandler(LoginNavigationEvent())
	}

	fun showError(@DrawableRes iconMessage: Int, @StringRes messageHeading: Int, @StringRes message: Int, eventHandler: (UiEvent) -> Unit,
	              isDisplayedInline: Boolean = false) {
		// Inline display leaves the icon and heading as they are; the snackbar below is sent
		// either way.
		if (!isDisplayedInline) {
			iconFlow.r(resources.getDrawable(iconMessage))
			messages.r(resources.getString(messageHeading))
		}

		eventHandler(
				SnackbarEvent(
						resources.getString(message),
						Snacker.SnackType.ERROR
				)
		)
	}

	fun startDelayedLoading() {
		if (DebugUtils.isEnabled()) {
			// copies the loading state into the network state after five seconds
			val timer = j02.timer(5L, TimeUnit.SECONDS)
			// The subscription is kept so the loading callback can reach it once loading ends.
			timerSubscription = timer.subscribeSimple(onSuccess = {
				delayedLoading.r(loading.q())
			})
		}
	}


	override fun showGeneralOrNoInternetError(error: Throwable, eventHandler: (UiEvent) -> Unit,
	                                          isDisplayedInline: Boolean) {
		// Connection failures are matched first; a login requirement, alone or inside a
		// CompositeException, leads to login instead of a message.
		when (error) {
			is NoInternetConnectionException,
			is UnknownHostException ->
				showError(R.drawable.ic_connection_error, R.string.dialog_err_subtitle_connection, R.string.snackbar_error_no_connection, eventHandler, isDisplayedInline)
			is CompositeException -> {
				// A composite error without a LoginRequiredException among its causes sends no
				// event at all.
				if (error.exceptions.any { it is LoginRequiredException }) {
					navigateToLogin(eventHandler)
				}
			}
			is LoginRequiredException ->
				navigateToLogin(eventHandler)
			else ->
				showError(R.drawable.ic_error, R.string.dialog_err_subtitle_general, R.string.snackbar_error_general, eventHandler, isDisplayedInline)
		}
	}

	override val iconFlow: yb1<Drawable>
		get() = icon

	override val networkState: ob1
		get() = delayedLoading
}
