/*
 * Puts the given AppComponents into the fragment's helper field. inject is declared for member
 * injection.
 */
package unnamed;

import de.bravara.pvplus.ui.details.konto.KontoFragment;

public interface KontoFragmentInjector {
    void inject(KontoFragment instance);

    static void injectAppComponents(KontoFragment instance, AppComponents appComponents) {
        instance.helper = appComponents;
    }
}
