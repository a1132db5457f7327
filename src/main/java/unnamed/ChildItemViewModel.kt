package unnamed

import de.bravara.pvplus.R

/**
 * A sub-entry row: navigates to its target or opens its web link.
 */
class ChildItemViewModel(menuItem: MainMenuItem?, val navSubItem: NavSubItem, parent: MenuNavigator) :
    BaseItemViewModel(R.layout.item_menu_small, menuItem, navSubItem, parent) {

    fun handleSelection() {
        val target = navSubItem.targetNavId
        val weblink = navSubItem.weblinkRes
        if (target != null) {
            parent.navigateTo(MenuNavigator.Action(target))
        } else if (weblink != null) {
            openWeblink(weblink)
        }
    }
}
