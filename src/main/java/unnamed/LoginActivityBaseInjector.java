/*
 * Injection point for LoginActivityBase; injectKeyValueStore writes the store straight into the
 * activity's field.
 */
package unnamed;

import de.bravara.pvplus.jamitlabs.ui.login.LoginActivityBase;

public interface LoginActivityBaseInjector {
    void inject(LoginActivityBase instance);

    static void injectKeyValueStore(LoginActivityBase instance, KeyValueStore keyValueStore) {
        instance.keyValueStore = keyValueStore;
    }
}
