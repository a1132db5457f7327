/*
 * Injector interface whose inject call supplies a DashboardFragment's dependencies.
 */
package unnamed;

import de.bravara.pvplus.jamitlabs.ui.dashboard.DashboardFragment;

public interface DashboardFragmentInjector {
    void inject(DashboardFragment instance);
}
