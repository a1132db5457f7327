package unnamed;

/**
 * The key of TechnicalDataViewModel in the view-model map.
 */
public final class TechnicalDataViewModelKey {
    public static String provide() {
        return "de.bravara.pvplus.jamitlabs.ui.technicalData.TechnicalDataViewModel";
    }
}
