package unnamed

/**
 * A screen that reloads its data on request (e.g. when the network comes back).
 */
interface RefreshableFragment {
    fun refresh()
}
