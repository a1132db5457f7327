/*
 * Presents a main menu entry, its child entries and an expand arrow for data binding. The
 * constructor builds child view models, fixes hasChildren once and wires expandedState to swap the
 * icon. On selection, a navigation target wins over a web link, and a web link wins over toggling
 * the children.
 */
package unnamed

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import de.bravara.pvplus.R
import java.util.Locale

/**
 * ViewModel used for Main Menu Items.
 */
open class MenuItemViewModel(menuItem: MainMenuItem, parent: MenuNavigator) : BaseItemViewModel(
    R.layout.item_menu_big, menuItem, null, parent
) {
    val items: ItemList<ChildItemViewModel> = ItemList()
    val hasChildren: ObservableBoolean
    val expandedState: ObservableBoolean
    val icon: ObservableInt

    init {
        // A sub item is skipped when its locales list the device's default country, e.g. locales
        // ["DE"] with country "DE".
        menuItem.subItemList
            .filterNot { it.locales.contains(Locale.getDefault().country) }
            .forEach {
                items.add(ChildItemViewModel(null, it, parent))
            }
        // Computed once here; later visibility changes of children do not update it.
        hasChildren = ObservableBoolean(hasVisibleChildren())
        expandedState = ObservableBoolean(false)
        expandedState.addOnPropertyChangedCallback(IconToggleCallback(expandedState, this))
        icon = ObservableInt(R.drawable.arrow_right)
    }

    fun hasVisibleChildren(): Boolean {
        if (menuItem?.subItemList?.isEmpty() == true) {
            return false
        }
        // True only if at least one built child is visible right now.
        return items.list.firstOrNull { it.visible.get() } != null
    }

    open fun handleSelection() {
        val ziel = menuItem?.targetNavId
        val weblink = menuItem?.weblinkRes
        if (ziel != null) {
            parent.navigateTo(MenuNavigator.Action(ziel))
        } else if (weblink != null) {
            openWeblink(weblink)
        } else {
            toggleExpanded()
        }
        // onItemSelected runs after whichever action was taken.
        menuItem?.let {
            parent.onItemSelected(it)
        }
    }

    fun toggleExpanded() {
        expandedState.set(!expandedState.get())
    }

    /**
     * Each change of expandedState sets arrow_down_primary when expanded and arrow_right
     * otherwise.
     */
    private class IconToggleCallback(
        private val expandedState: ObservableBoolean,
        private val viewModel: MenuItemViewModel
    ) : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            viewModel.icon.set(
                if (expandedState.get()) R.drawable.arrow_down_primary else R.drawable.arrow_right
            )
        }
    }
}
