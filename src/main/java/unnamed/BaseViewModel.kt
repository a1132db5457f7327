package unnamed

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of every screen's view model: one event stream for the screen, one bag of subscriptions
 * that is disposed with the view model.
 */
abstract class BaseViewModel : ViewModel() {

    val uiEvents = SingleLiveEvent<UiEvent>()

    val disposables = CompositeDisposable()

    val loadingMore = ObservableBoolean(false)

    /**
     * Posts the event to the observing screen; events posted while no screen observes are queued.
     */
    fun handleEvent(event: UiEvent) {
        uiEvents.postValue(event)
    }

    /**
     * Sends a command to the fragment that observes this view model (its onEvent), as handleEvent.
     */
    fun sendCommand(command: NavigationCommand) = handleEvent(command)

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
