package unnamed

import androidx.databinding.ObservableBoolean
import java.util.Locale

/**
 * A row of the drawer: a main entry (menuItem) or a sub-entry (subItem), shown with layoutRes.
 */
open class BaseItemViewModel(
    val layoutRes: Int,
    val menuItem: MainMenuItem?,
    val subItem: NavSubItem?,
    val parent: MenuNavigator
) {
    /**
     * Hidden when the entry is disabled by default or not shown in the device's country.
     */
    val visible = ObservableBoolean(
        menuItem == null || (menuItem.defaultEnabledState && !menuItem.showNotInLocales.contains(Locale.getDefault().country))
    )

    fun openWeblink(weblinkRes: Int) = parent.openWeblink(weblinkRes)
}
