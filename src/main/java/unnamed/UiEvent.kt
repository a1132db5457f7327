package unnamed

import android.os.Bundle
import de.ka.jamit.arch.utils.Snacker
import kotlin.reflect.KClass

/**
 * Anything a view model posts on its uiEvents for the screen that observes it.
 */
abstract class UiEvent

/**
 * Handled by the hosting activity (BaseActivity.handleActivityEvent).
 */
abstract class ActivityEvent : UiEvent()

/**
 * Handled by the fragment or dialog that observes the view model (onEvent / onDialogEvent).
 */
abstract class NavigationCommand : UiEvent()

/**
 * Opens an activity (activityClass wins) or a URL; see launchTarget.
 */
open class NavigationTarget(
    val activityClass: KClass<*>? = null,
    val url: String? = null,
    val extras: Bundle? = null
) : NavigationCommand()

class SnackbarEvent(val message: String, val type: Snacker.SnackType = Snacker.SnackType.DEFAULT) : ActivityEvent()

class TitleEvent(val title: String) : ActivityEvent()

/**
 * redirect: true when the user chose to log out, false for a forced logout.
 */
class LogoutEvent(val redirect: Boolean) : ActivityEvent()

class ShowAlertDialog(val title: String?, val message: String) : ActivityEvent()
