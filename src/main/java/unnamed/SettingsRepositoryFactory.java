/*
 * Returns the SettingsRepository that the module's provideSettingsStore builds for a context; a
 * null result throws instead of being returned.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

/**
 * Provides SettingsRepository from ServiceModule.provideSettingsStore.
 */
public final class SettingsRepositoryFactory {
    public static SettingsRepository provide(ServiceModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideSettingsStore(context));
    }
}
