/*
 * Injection point for MainActivity; injectServiceLocator assigns the locator straight to the
 * activity's field.
 */
package unnamed;

import de.bravara.pvplus.jamitlabs.ui.main.MainActivity;

public interface MainActivityInjector {
    void inject(MainActivity instance);

    static void injectServiceLocator(MainActivity instance, ServiceLocator serviceLocator) {
        instance.serviceLocator = serviceLocator;
    }
}
