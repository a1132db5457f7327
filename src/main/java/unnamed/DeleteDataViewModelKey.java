package unnamed;

/**
 * The key of DeleteDataViewModel in the view-model map.
 */
public final class DeleteDataViewModelKey {
    public static String provide() {
        return "de.bravara.pvplus.jamitlabs.ui.deleteData.DeleteDataViewModel";
    }
}
