package unnamed;

/**
 * The key of DashboardViewModel in the view-model map.
 */
public final class DashboardViewModelKey {
    public static String provide() {
        return "de.bravara.pvplus.jamitlabs.ui.dashboard.DashboardViewModel";
    }
}
