/*
 * Declares the method that takes a TechnicalDataFragment for member injection.
 */
package unnamed;

import de.bravara.pvplus.jamitlabs.ui.technicalData.TechnicalDataFragment;

public interface TechnicalDataFragmentInjector {
    void inject(TechnicalDataFragment instance);
}
