package de.bravara.pvplus.jamitlabs.ui.main;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.MainActivityInjector;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainActivity extends MainActivityBase {

    /**
     * Own once-only flag; the base listener and this one both dispatch to this override, and the
     * flag stops the second call from injecting again.
     */
    public boolean injected2 = false;

    public Hilt_MainActivity() {
        registerInjectCallback2();
    }

    private void registerInjectCallback2() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public void inject() {
        if (!injected2) {
            injected2 = true;
            ((MainActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((MainActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
