package unnamed;

/**
 * The key of DataPrivacyViewModel in the view-model map.
 */
public final class DataPrivacyViewModelKey {
    public static String provide() {
        return "de.bravara.pvplus.jamitlabs.ui.login.dataprivacy.DataPrivacyViewModel";
    }
}
