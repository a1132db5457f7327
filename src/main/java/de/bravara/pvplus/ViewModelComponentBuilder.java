/*
 * Builder of the view-model component: it takes the view model's SavedStateHandle, then build()
 * returns the ViewModelComponent.
 */
package de.bravara.pvplus;

import androidx.lifecycle.SavedStateHandle;

public interface ViewModelComponentBuilder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    @Override
    ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

    @Override
    ViewModelComponent build();
}
