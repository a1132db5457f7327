/*
 * Turns navigation requests into NavController calls with shared options. Both navigate entry
 * points build NavOptions from the request's back-stack settings and animation type through
 * buildNavOptions, then navigate to either a destination id or a direction's action id. Any
 * exception the controller throws is logged rather than rethrown. applyAnimations maps each
 * AnimationType to a fixed set of enter, exit and pop animations.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import de.bravara.pvplus.R

object NavigationHelper {

    fun navigate(navController: NavController, navigateTo: NavigateAction) {
        val navOptions = buildNavOptions(
            navigateTo.clearBackStack,
            navController,
            navigateTo.navOptions,
            navigateTo.popupToId,
            navigateTo.animType
        )

        // Any exception, such as one for an unknown destination id, is logged and swallowed, so a
        // failed navigation leaves the current screen in place.
        try {
            navController.navigate(
                navigateTo.destinationId,
                null,
                navOptions,
                navigateTo.extras
            )
        } catch (exception: Exception) {
            AppLogger.logException(exception, "Could somehow not navigate because of unknown nav destination.")
        }
    }

    fun navigateWithArgs(navController: NavController, navigateTo: NavigateToDirection) {
        val navOptions = buildNavOptions(
            navigateTo.clearBackStack,
            navController,
            navigateTo.navOptions,
            navigateTo.navigationPopupToId,
            navigateTo.animType
        )

        try {
            val actionId = navigateTo.navigationDirection.actionId
            // An empty arguments bundle is passed as null, so the destination receives no
            // arguments rather than an empty bundle.
            val args: Bundle? = if (navigateTo.navigationDirection.arguments.size() > 0) {
                navigateTo.navigationDirection.arguments
            } else {
                null
            }

            navController.navigate(
                actionId,
                args,
                navOptions,
                navigateTo.extras
            )
        } catch (exception: Exception) {
            AppLogger.logException(exception, "Could somehow not navigate because of unknown nav destination.")
        }
    }

    fun applyAnimations(
        animType: AnimationType,
        builder: NavOptions.Builder
    ) {
        // Every value sets all four animations; NONE still applies the fast fade resources rather
        // than removing animation.
        when (animType) {
            AnimationType.DEFAULT -> {
                builder.setEnterAnim(R.anim.nav_default_enter_anim)
                builder.setExitAnim(R.anim.nav_default_exit_anim)
                builder.setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                builder.setPopExitAnim(R.anim.nav_default_pop_exit_anim)
            }
            AnimationType.MODAL -> {
                builder.setEnterAnim(R.anim.alternative_enter_anim)
                builder.setExitAnim(R.anim.alternative_exit_anim)
                builder.setPopEnterAnim(R.anim.alternative_pop_enter_anim)
                builder.setPopExitAnim(R.anim.alternative_pop_exit_anim)
            }
            AnimationType.SLIDE -> {
                builder.setEnterAnim(R.anim.translate_in_from_right)
                builder.setExitAnim(R.anim.translate_out_to_left)
                builder.setPopEnterAnim(R.anim.translate_in_from_left)
                builder.setPopExitAnim(R.anim.translate_out_to_right)
            }
            AnimationType.NONE -> {
                builder.setEnterAnim(R.anim.fastfade_enter_anim)
                builder.setExitAnim(R.anim.fastfade_exit_anim)
                builder.setPopEnterAnim(R.anim.fastfade_pop_enter_anim)
                builder.setPopExitAnim(R.anim.fastfade_pop_exit_anim)
            }
        }
    }

    fun buildNavOptions(
        clearBackStack: Boolean,
        navController: NavController,
        navOptions: NavOptions?,
        popupToId: Int?,
        animType: AnimationType
    ): NavOptions {
        val builder = NavOptions.Builder()
        // Only single-top is copied from the passed options; their animations and pop target are
        // replaced by the values set below.
        navOptions?.shouldLaunchSingleTop()?.let { builder.setLaunchSingleTop(it) }
        applyAnimations(animType, builder)
        // clearBackStack takes precedence over popupToId: it pops inclusively up to the graph's
        // start destination, emptying the stack before the new destination. Example:
        // clearBackStack true with popupToId 5 pops to the start destination and ignores 5.
        when {
            clearBackStack -> {
                val q = navController.graph.startDestination
                builder.setPopUpTo(q, true)
            }
            // Inclusive pop, so the destination with this id is removed as well.
            popupToId != null -> {
                val q = popupToId.toInt()
                builder.setPopUpTo(q, true)
            }
            else -> {}
        }

        return builder.build()
    }

    /**
     * Presets that applyAnimations maps to resource sets.
     */
    enum class AnimationType {
        DEFAULT,
        MODAL,
        SLIDE,
        NONE
    }
}
