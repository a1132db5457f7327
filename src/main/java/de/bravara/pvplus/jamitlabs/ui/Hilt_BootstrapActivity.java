package de.bravara.pvplus.jamitlabs.ui;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.n;

import unnamed.BootstrapActivityInjector;
import unnamed.a3;
import unnamed.jh2;
import unnamed.ke0;
import unnamed.mv;
import unnamed.qd1;

public abstract class Hilt_BootstrapActivity extends AppCompatActivity implements ke0 {
    public volatile a3 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * The callback is registered in the constructor, so it exists before any subclass code runs.
     */
    public Hilt_BootstrapActivity() {
        registerInjectCallback();
    }

    @Override
    public final Object f() {
        return componentManager().f();
    }

    @Override
    public n.b n() {
        return mv.a(this, super.n());
    }

    public final void registerInjectCallback() {
        F(new qd1() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    /**
     * Double-checked locking: the volatile field plus componentLock mean concurrent callers share
     * one a3.
     */
    public final a3 componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public a3 createComponentManager() {
        return new a3(this);
    }

    public void inject() {
        // The flag is set before injecting, so repeated or re-entrant calls do nothing.
        if (!injected) {
            injected = true;
            ((BootstrapActivityInjector) f()).injectBootstrapActivity(((BootstrapActivity) jh2.a(this)));
        }
    }
}
