/*
 * Builds the application's Hilt component and injects the application once at startup. The
 * component manager gets the component from the supplier, which builds DaggerAppComponent around
 * an ApplicationContextModule for this instance. onCreate casts that component to the generated
 * injector and injects this object.
 */
package de.bravara.pvplus;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.SolarPlusAppImpl_GeneratedInjector;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SolarPlusAppImpl extends SolarPlusApp implements GeneratedComponentManager<Object> {

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder().setAppModule(new ApplicationContextModule(Hilt_SolarPlusAppImpl.this)).build();
        }
    });

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection comes first, so SolarPlusApp.onCreate runs with the injected fields already
        // set.
        injectIfNeeded();
        super.onCreate();
    }

    public boolean injected = false;

    public void injectIfNeeded() {

        if (!injected) {
            // The flag is set before injecting, so a second call, even one made during injection,
            // does nothing.
            injected = true;

            // Injects the application once through the generated component.
            ((SolarPlusAppImpl_GeneratedInjector) generatedComponent())
                    .injectSolarPlusAppImpl((SolarPlusAppImpl) UnsafeCasts.unsafeCast(this));
        }
    }
}
