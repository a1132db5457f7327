/*
 * Static Dagger provider that passes the context to the module and throws instead of returning a
 * null ResourceProvider.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

/**
 * Provides ResourceProvider from StorageModule.provideStorage.
 */
public final class ResourceProviderFactory {
    public static ResourceProvider provide(StorageModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideStorage(context));
    }
}
