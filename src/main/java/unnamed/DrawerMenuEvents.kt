package unnamed

object DrawerMenuEvents {
    /**
     * Navigate to the destination id (handled by MainActivity.navigateFromDrawer).
     */
    class Navigate(val destination: Int) : NavigationCommand()

    /**
     * Open the web link given as string resource.
     */
    class OpenWeblink(val weblinkRes: Int) : NavigationCommand()
}
