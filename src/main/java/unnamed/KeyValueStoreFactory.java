/*
 * Gets the KeyValueStore from the module's provider method and fails through Dagger's null check
 * if that method returns null.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

/**
 * Provides KeyValueStore from CoreModule.provideKeyValueStore.
 */
public final class KeyValueStoreFactory {
    public static KeyValueStore provide(CoreModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideKeyValueStore(context));
    }
}
