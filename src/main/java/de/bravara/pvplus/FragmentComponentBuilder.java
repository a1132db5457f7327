/*
 * Builder of the fragment component: given the fragment, build() returns the FragmentComponent.
 */
package de.bravara.pvplus;

import androidx.fragment.app.Fragment;

public interface FragmentComponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    @Override
    FragmentComponentBuilder fragment(Fragment fragment);

    @Override
    FragmentComponent build();
}
