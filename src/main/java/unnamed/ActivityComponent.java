package unnamed;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One per activity: injects the activities and serves the view-model factory and fragment components.
 */
public abstract class ActivityComponent implements dagger.hilt.android.components.ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        BootstrapActivityInjector, LoginActivityBaseInjector, MainActivityBaseInjector, MainActivityInjector,
        GeneratedComponent {
}
