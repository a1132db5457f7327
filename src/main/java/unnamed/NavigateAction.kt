package unnamed

import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * Command to navigate to a destination id, with the same options as NavigateToDirection.
 */
data class NavigateAction(
    val destinationId: Int,
    val clearBackStack: Boolean = false,
    val navOptions: NavOptions? = null,
    val extras: Navigator.Extras? = null,
    val animType: NavigationHelper.AnimationType = NavigationHelper.AnimationType.DEFAULT,
    val popupToId: Int? = null,
) : NavigationCommand()
