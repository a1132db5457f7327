package unnamed

/**
 * The drawer's entries, in MainMenuItem order; choosing one sends the navigation to the activity.
 */
class DrawerMenuViewModel : BaseViewModel(), MenuNavigator {

    val items: List<MenuItemViewModel> = MainMenuItem.values().map { MenuItemViewModel(it, this) }

    override fun navigateTo(action: MenuNavigator.Action) {
        handleEvent(DrawerMenuEvents.Navigate(action.destination))
    }

    override fun onItemSelected(item: MainMenuItem) {
        AppLogger.log("Drawer entry chosen: $item")
    }

    override fun openWeblink(weblinkRes: Int) {
        handleEvent(DrawerMenuEvents.OpenWeblink(weblinkRes))
    }
}
