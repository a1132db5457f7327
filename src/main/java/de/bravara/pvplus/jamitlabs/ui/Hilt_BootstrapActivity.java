/*
 * Base activity that hands dependencies to BootstrapActivity through Hilt. The constructor
 * registers a context-available listener that calls inject. inject takes the component from the
 * lazily built ActivityComponentManager, casts it to BootstrapActivityInjector and passes it this
 * activity. The injected flag stops any repeat injection. The default ViewModel factory is also
 * wrapped by Hilt's activity factory.
 */
package de.bravara.pvplus.jamitlabs.ui;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import unnamed.BootstrapActivityInjector;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_BootstrapActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before injecting, so later inject calls do nothing.
     */
    public boolean injected = false;

    public Hilt_BootstrapActivity() {
        // Registering in the constructor puts the listener in place before the context is
        // delivered, so injection happens as soon as it is.
        registerInjectCallback();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void registerInjectCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Double-checked locking: the volatile field plus componentLock mean concurrent callers share
     * one ActivityComponentManager.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Called at most once, from componentManager inside the lock.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((BootstrapActivityInjector) generatedComponent()).inject(((BootstrapActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
