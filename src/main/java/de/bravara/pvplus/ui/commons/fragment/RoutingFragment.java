package de.bravara.pvplus.ui.commons.fragment;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.navigation.fragment.NavHostFragment;

public abstract class RoutingFragment extends TypedContextFragment<Object> {

    /**
     * The action id and args are handed to NavController.navigate without checks or changes.
     */
    public void navigate(@IdRes final int action, final Bundle args) {
        NavHostFragment.findNavController(RoutingFragment.this).navigate(action, args);
    }

}
