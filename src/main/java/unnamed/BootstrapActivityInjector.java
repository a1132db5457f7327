/*
 * Injection contract for BootstrapActivity; the static helper writes its serviceLocator field
 * directly.
 */
package unnamed;

import de.bravara.pvplus.jamitlabs.ui.BootstrapActivity;

public interface BootstrapActivityInjector {
    void inject(BootstrapActivity instance);

    static void injectServiceLocator(BootstrapActivity instance, ServiceLocator serviceLocator) {
        instance.serviceLocator = serviceLocator;
    }
}
