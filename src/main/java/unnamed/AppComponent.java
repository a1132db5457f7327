/*
 * Abstract Hilt singleton component that injects the application and supplies builders for
 * activity-retained components.
 */
package unnamed;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import java.util.Set;

/**
 * The singleton component: injects the application and builds the retained components.
 */
public abstract class AppComponent implements SolarPlusAppImpl_GeneratedInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, SingletonComponent,
        GeneratedComponent {
    /**
     * Exposes the set of boolean feature flags contributed to the singleton graph.
     */
    public abstract Set<Boolean> getFeatureFlags();
}
