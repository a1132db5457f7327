package de.bravara.pvplus.jamitlabs.ui.main;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import de.ka.jamit.arch.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import unnamed.BaseViewModel;
import kotlin.reflect.KClass;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.MainActivityBaseInjector;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainActivityBase<T extends ViewDataBinding, E extends BaseViewModel> extends
    BaseActivity<T, E> implements GeneratedComponentManager<Object> {
    /**
     * Volatile is required by the double-checked locking in getComponentManager; without it
     * another thread could see a manager that is not fully built.
     */
    public volatile ActivityComponentManager activityComponent;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_MainActivityBase(
            int layoutId, int viewModelId, KClass<E> viewModelClazz) {
        super(layoutId, viewModelId, viewModelClazz);
        // Registered in the constructor so injection runs as soon as the activity's context
        // becomes available, before later lifecycle code reads injected fields.
        registerInjectCallback();
    }

    // Lazily creates the component manager once, guarded by double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (activityComponent == null) {
            synchronized (componentLock) {
                if (activityComponent == null) {
                    activityComponent = createComponentManager();
                }
            }
        }
        return activityComponent;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        // Once-only guard: the listener and any direct caller may both reach inject().
        if (!injected) {
            injected = true;
            ((MainActivityBaseInjector) generatedComponent()).inject(((MainActivityBase) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the inherited factory to the Hilt factory together with this activity.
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
}
