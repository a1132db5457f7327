/*
 * Navigation command carrying the target NavDirections, with optional back-stack clearing, nav
 * options, extras, animation type and a pop-up-to destination id.
 */
package unnamed

import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

data class NavigateToDirection(
    val navigationDirection: NavDirections,
    val clearBackStack: Boolean = false,
    val navOptions: NavOptions? = null,
    val extras: Navigator.Extras? = null,
    val animType: NavigationHelper.AnimationType = NavigationHelper.AnimationType.DEFAULT,
    val navigationPopupToId: Int? = null,
) : NavigationCommand()
