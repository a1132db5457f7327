package unnamed

import android.app.Application
import android.content.Context
import de.bravara.pvplus.SolarPlusApp

class CoreModule {
    /**
     * The application's own locator, so injected screens and the legacy ones share one.
     */
    fun provideServiceLocator(appContext: Context): ServiceLocator =
        SolarPlusApp.from(appContext.applicationContext as Application).serviceLocator

    fun provideKeyValueStore(appContext: Context): KeyValueStore = provideServiceLocator(appContext).keyValueStore
}
