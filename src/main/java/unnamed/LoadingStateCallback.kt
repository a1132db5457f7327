package unnamed

import androidx.databinding.Observable

internal class LoadingStateCallback(private val loading: ob1, private val viewModel: ErrorViewModel) : Observable.OnPropertyChangedCallback() {
	override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
		// Reads the current loading state; the callback arguments are never used.
		if (loading.q()) {
			viewModel.startDelayedLoading()
		} else {
			viewModel.networkState.r(false)
			viewModel.timerSubscription?.g()
		}
	}
}
