/*
 * Saves the fragment's arguments Bundle under the "arguments" key and, once a saved state exists,
 * reads arguments from it instead of from getArguments().
 */
package de.bravara.pvplus.ui.commons.fragment;

import android.os.Bundle;

import androidx.annotation.CallSuper;

/**
 * Keeps getArguments() in the saved state so the same arguments can be read after recreation.
 */
public class RestorableFragment
        extends LegacyBaseFragment {

    @Override
    @CallSuper
    public void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBundle("arguments", getArguments());
    }

    public <T> T getSerializableArgument(final Bundle savedInstanceState, final String key) {
        // The cast is unchecked, so a wrong type fails only where the caller uses the result; a
        // missing key gives null.
        return (T) getArgumentsBundle(savedInstanceState).getSerializable(key);
    }

    public final Bundle getArgumentsBundle(final Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            return savedInstanceState.getBundle("arguments");
        } else {
            return getArguments();
        }
    }
}
