package de.bravara.pvplus.jamitlabs.ui.course;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.n;

import de.bravara.pvplus.ui.commons.ZeitraumPagerBaseFragment;

import unnamed.CourseFragmentInjector;
import unnamed.cj1;
import unnamed.ja0;
import unnamed.jh2;
import unnamed.ke0;
import unnamed.l90;
import unnamed.mv;

/**
 * T is only passed through to ZeitraumPagerBaseFragment.
 */
public abstract class Hilt_CourseFragment<T extends Fragment> extends ZeitraumPagerBaseFragment<T> implements ke0 {
    public ContextWrapper contextWrapper;

    public boolean disableGetContextFix;

    public volatile l90 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Runs once. Later calls keep the first wrapper and the flag read with it, even if super.z()
     * changes.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = l90.b(super.z(), this);
            disableGetContextFix = ja0.a(super.z());
        }
    }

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

    @Override
    public final Object f() {
        return componentManager().f();
    }

    public l90 createComponentManager() {
        return new l90(this);
    }

    public void inject() {
        // injected is set first, so v0 and w0 both calling this inject only once.
        if (!injected) {
            injected = true;
            CourseFragmentInjector component = ((CourseFragmentInjector) f());
            component.injectCourseFragment(((CourseFragment) jh2.a(this)));
        }
    }

    @Override
    public n.b n() {
        return mv.b(this, super.n());
    }

    @Override
    public void v0(Activity activity) {
        super.v0(activity);
        ContextWrapper wrapper = contextWrapper;
        // A repeated v0 must bring the same Activity the wrapper was built on. The first call
        // passes because the wrapper is still null.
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
        // disableGetContextFix stays false until initContext runs, so a null base context gives
        // null here. Once it is true, the existing wrapper is returned.
        if (super.z() == null && !disableGetContextFix) {
            return null;
        }
        initContext();
        return contextWrapper;
    }
}
