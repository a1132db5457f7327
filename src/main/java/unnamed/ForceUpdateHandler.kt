package unnamed

/**
 * Receives the click on the forced-update screen's update button.
 */
interface ForceUpdateHandler {
    fun onUpdateClick()
}
