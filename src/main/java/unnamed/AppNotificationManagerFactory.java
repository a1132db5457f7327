package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

/**
 * Provides SettingsStore from ServiceModule.provideSettingsStore.
 */
public final class AppNotificationManagerFactory {
    public static SettingsRepository provide(ServiceModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideSettingsStore(context));
    }
}
