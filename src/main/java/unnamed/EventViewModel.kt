package unnamed

import androidx.databinding.ObservableField as Flow
import unnamed.NavigationCommand as ViewCommand

internal class EventViewModel : BaseViewModel() {

    object Default : ViewCommand()

    val primaryEvents: Flow<String> = Flow<String>()
    val secondaryEvents: Flow<String> = Flow<String>()

    /**
     * Each call sends the same Default object again; nothing guards repeat calls.
     */
    fun start() {
        sendCommand(Default)
    }

    companion object
}
