/*
 * Lets the base fragment handle each navigation command first, then passes drawer Navigate events
 * to MainActivity, which navigates and closes the drawer; under any other activity they are
 * ignored.
 */
package de.bravara.pvplus.jamitlabs.ui.navigation.drawer

import dagger.hilt.android.AndroidEntryPoint
import de.bravara.pvplus.jamitlabs.ui.main.MainActivity
import unnamed.DrawerMenuEvents
import unnamed.NavigationCommand

@AndroidEntryPoint
class DrawerMenuFragment: Hilt_DrawerMenuFragment() {

    override fun onEvent(event: NavigationCommand) {
        super.onEvent(event)
        if(event is DrawerMenuEvents.Navigate) {
            (requireActivity() as? MainActivity)?.navigateFromDrawer(event)
        }
    }
}
