/*
 * Injection point for MainActivityBase, with no field injectors of its own.
 */
package unnamed;

import de.bravara.pvplus.jamitlabs.ui.main.MainActivityBase;

public interface MainActivityBaseInjector {
    void inject(MainActivityBase instance);
}
