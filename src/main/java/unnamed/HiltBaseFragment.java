package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import de.bravara.pvplus.ui.commons.fragment.LegacyBaseFragment;
import de.bravara.pvplus.ui.details.konto.KontoFragment;

/** Injected Fragment */
abstract public class HiltBaseFragment extends LegacyBaseFragment implements GeneratedComponentSource {

    /**
     * Volatile so the double-checked lock in getComponentManager publishes a fully built provider.
     */
    public volatile FragmentComponentProvider componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
    public boolean componentContextInjected;

    public boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapped for this fragment, not the plain
        // one.
        return inflater.cloneInContext(FragmentComponentProvider.wrapInflaterContext(inflater, this));
    }


    public final FragmentComponentProvider getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentProvider createComponentManager() {
        return new FragmentComponentProvider(this);
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentProvider.wrapContext(super.getContext(), this);
            // Decides whether getContext keeps returning the wrapped context after
            // super.getContext() becomes null.
            this.componentContextInjected = GetContextFix.isFixDisabled(super.getContext());
        }
    }

    public void injectOnce() {
        if (!this.injected) {
            // The flag is set before injecting, so a second attach does not inject again, even if
            // injection threw.
            this.injected = true;
            ((KontoFragmentInjector)this.generatedComponent()).injectKontoFragment((KontoFragment) UnsafeCasts.cast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper attachedContext = this.componentContext;
        // A later attach must come from the same activity the stored context wraps. Otherwise this
        // fails.
        Checks.checkState(attachedContext == null || FragmentComponentProvider.findActivity(attachedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // While detached, this returns null unless the fix is disabled, in which case the cached
        // wrapper is still returned.
        if (super.getContext() == null && !this.componentContextInjected) {
            return null;
        } else {
            this.ensureComponentContext();
            return this.componentContext;
        }
    }
}
