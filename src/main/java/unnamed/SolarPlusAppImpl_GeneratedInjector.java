/*
 * Declares the single method through which a SolarPlusAppImpl is handed over for injection.
 */
package unnamed;

import de.bravara.pvplus.SolarPlusAppImpl;

public interface SolarPlusAppImpl_GeneratedInjector {
    void injectSolarPlusAppImpl(SolarPlusAppImpl solarPlusAppImpl);
}
