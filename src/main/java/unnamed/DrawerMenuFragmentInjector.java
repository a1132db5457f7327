/*
 * Injector interface whose inject call supplies a DrawerMenuFragment's dependencies.
 */
package unnamed;

import de.bravara.pvplus.jamitlabs.ui.navigation.drawer.DrawerMenuFragment;

public interface DrawerMenuFragmentInjector {
    void inject(DrawerMenuFragment instance);
}
