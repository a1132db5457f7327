/*
 * Static provider returning CacheModule's AppComponents for a context.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

/**
 * Provides AppComponents from CacheModule.provideAppComponents.
 */
public final class AppComponentsFactory {
    /**
     * Preconditions throws if the module returns null.
     */
    public static AppComponents provide(CacheModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideAppComponents(context));
    }
}
