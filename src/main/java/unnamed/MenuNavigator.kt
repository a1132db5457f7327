package unnamed

/**
 * What the drawer's entries call when chosen.
 */
interface MenuNavigator {
    data class Action(val destination: Int)

    fun navigateTo(action: Action)

    fun onItemSelected(item: MainMenuItem)

    fun openWeblink(weblinkRes: Int)
}
