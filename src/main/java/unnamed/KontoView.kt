package unnamed

/**
 * The account screen as its view model sees it.
 */
interface KontoView {
    /**
     * The user asked to delete the account.
     */
    fun onDeleteAccountRequested()
}
