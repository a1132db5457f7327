package de.bravara.pvplus.jamitlabs.ui.deleteData;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.n;

import unnamed.DeleteDataDialogFragmentInjector;
import unnamed.cj1;
import unnamed.ja0;
import unnamed.jh2;
import unnamed.ke0;
import unnamed.l90;
import unnamed.mv;

public abstract class Hilt_DeleteDataDialogFragment extends DeleteDataDialogBaseFragment implements ke0 {
    public ContextWrapper contextWrapper;

    public boolean disableGetContextFix;

    public volatile l90 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public LayoutInflater I0(Bundle savedInstanceState) {
        // Clone the inflater so views are inflated with the wrapped context
        LayoutInflater inflater = super.I0(savedInstanceState);
        return inflater.cloneInContext(l90.c(inflater, this));
    }

    /**
     * Double-checked on the volatile field, so at most one l90 is created even with concurrent
     * callers.
     */
    public final l90 componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public l90 createComponentManager() {
        return new l90(this);
    }

    /**
     * Only the first call builds the wrapper and reads the flag. Later calls change nothing, even
     * if super.z() differs.
     */
    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = l90.b(super.z(), this);
            disableGetContextFix = ja0.a(super.z());
        }
    }

    public void inject() {
        // The flag is set before injecting, so the v0 and w0 paths together inject only once.
        if (!injected) {
            injected = true;
            DeleteDataDialogFragmentInjector component = ((DeleteDataDialogFragmentInjector) f());
            component.injectDeleteDataDialogFragment(((DeleteDataDialogFragment) jh2.a(this)));
        }
    }

    @Override
    public final Object f() {
        return componentManager().f();
    }

    @Override
    public n.b n() {
        return mv.b(this, super.n());
    }

    @Override
    public void v0(Activity activity) {
        super.v0(activity);
        ContextWrapper wrapper = contextWrapper;
        // A repeated v0 must bring the Activity the existing wrapper was built on. With no wrapper
        // yet, the check passes.
        cj1.c(wrapper == null || l90.d(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void w0(Context context) {
        super.w0(context);
        initContext();
        inject();
    }

    @Override
    public Context z() {
        // Until initContext has run, disableGetContextFix is false, so a null base context returns
        // null. After it is true, the wrapper comes back.
        if (super.z() == null && !disableGetContextFix) {
            return null;
        }
        initContext();
        return contextWrapper;
    }
}
