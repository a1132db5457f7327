/*
 * Builds a fresh AppComponentsImpl from the context on each call.
 */
package unnamed

import android.content.Context

class CacheModule {
    fun provideAppComponents(appContext: Context): AppComponents = AppComponentsImpl(appContext)
}
