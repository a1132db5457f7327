/*
 * Builder of the activity component: it takes the activity, then build() returns the
 * ActivityComponent.
 */
package de.bravara.pvplus;

import android.app.Activity;
import unnamed.ActivityComponent;

public interface ActivityComponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    @Override
    ActivityComponentBuilder activity(Activity activity);

    @Override
    ActivityComponent build();
}
