package unnamed;

/**
 * The key of MainViewModel in the view-model map.
 */
public final class MainViewModelKey {
    public static String provide() {
        return "de.bravara.pvplus.jamitlabs.ui.main.MainViewModel";
    }
}
