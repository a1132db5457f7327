/*
 * Reacts to every change of the loading flag: true starts the delayed timer, and false clears
 * networkState at once and disposes any running timer.
 */
package unnamed

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

internal class LoadingStateCallback(private val loading: ObservableBoolean, private val viewModel: ErrorViewModel) : Observable.OnPropertyChangedCallback() {
	override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
		if (loading.get()) {
			viewModel.startDelayedLoading()
		} else {
			viewModel.networkState.set(false)
			viewModel.timerSubscription?.dispose()
		}
	}
}
