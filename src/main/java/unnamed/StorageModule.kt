/*
 * Provides a ResourceProvider backed by a ResourceProviderImpl over the given Context.
 */
package unnamed

import android.content.Context

class StorageModule {
    fun provideStorage(app: Context): ResourceProvider = ResourceProviderImpl(app)
}
