/*
 * Injector interface whose inject call supplies a DeleteDataDialogFragment's dependencies.
 */
package unnamed;

import de.bravara.pvplus.jamitlabs.ui.deleteData.DeleteDataDialogFragment;

public interface DeleteDataDialogFragmentInjector {
    void inject(DeleteDataDialogFragment instance);
}
