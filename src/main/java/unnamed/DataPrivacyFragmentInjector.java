/*
 * Injector interface whose inject call supplies a DataPrivacyFragment's dependencies.
 */
package unnamed;

import de.bravara.pvplus.jamitlabs.ui.login.dataprivacy.DataPrivacyFragment;

public interface DataPrivacyFragmentInjector {
    void inject(DataPrivacyFragment instance);
}
