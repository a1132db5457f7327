/*
 * View model holding two observable event strings; start() sends the Default navigation command
 * through sendCommand.
 */
package unnamed

import androidx.databinding.ObservableField

internal class EventViewModel : BaseViewModel() {

    object Default : NavigationCommand()

    val primaryEvents: ObservableField<String> = ObservableField<String>()
    val secondaryEvents: ObservableField<String> = ObservableField<String>()

    fun start() {
        sendCommand(Default)
    }

    companion object
}
