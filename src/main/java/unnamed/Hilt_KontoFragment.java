/*
 * Wires dependency injection into the fragment through a lazily created FragmentComponentManager,
 * which supplies the component. Both onAttach overloads first wrap the attach context with
 * ensureComponentContext and then call injectOnce, so fields are injected before the fragment is
 * used. getContext and onGetLayoutInflater hand out the wrapped context, so callers and inflated
 * views see it instead of the plain one. The default ViewModel factory is routed through
 * DefaultViewModelFactories with the superclass factory as its fallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import de.bravara.pvplus.ui.commons.fragment.LegacyBaseFragment;
import de.bravara.pvplus.ui.details.konto.KontoFragment;

/** Injected Fragment */
abstract public class Hilt_KontoFragment extends LegacyBaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked first check in getComponentManager sees a fully built manager
     * that another thread published.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
    public boolean componentContextInjected;

    public boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through a cloned inflater bound to the wrapped context lets views created from
        // this fragment's layouts reach the same component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner check stops two racing threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Built only once per instance, so a later attach keeps the first wrapper, and the
            // check in onAttach(Activity) relies on that.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Decides whether getContext keeps returning the wrapped context after
            // super.getContext() becomes null; Hilt 2.38 has no such flag, so it stays off.
            this.componentContextInjected = false;
        }
    }

    public void injectOnce() {
        if (!this.injected) {
            // The flag is set before injecting, so however many onAttach calls happen on one
            // instance, injection runs only once.
            this.injected = true;
            ((KontoFragmentInjector)this.generatedComponent()).inject((KontoFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper attachedContext = this.componentContext;
        // Fails fast if a second attach targets another activity, because the kept wrapper would
        // still point at the first one.
        Preconditions.checkState(attachedContext == null || FragmentComponentManager.findActivity(attachedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        this.injectOnce();
    }

    @Override
    public Context getContext() {
        // While detached, super.getContext() is null and the flag stays false, so this returns
        // null rather than a stale wrapper.
        if (super.getContext() == null && !this.componentContextInjected) {
            return null;
        } else {
            this.ensureComponentContext();
            return this.componentContext;
        }
    }
}
