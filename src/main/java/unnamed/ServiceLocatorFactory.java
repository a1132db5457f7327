/*
 * Static Dagger provider that passes the context to the module and throws instead of returning a
 * null ServiceLocator.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

/**
 * Provides ServiceLocator from CoreModule.provideServiceLocator.
 */
public final class ServiceLocatorFactory {
    public static ServiceLocator provide(CoreModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideServiceLocator(context));
    }
}
