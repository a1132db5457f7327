package de.bravara.pvplus

import android.app.Activity
import android.app.Application
import com.jakewharton.threetenabp.AndroidThreeTen
import unnamed.AppInitializer
import unnamed.ContextProvider
import unnamed.ServiceLocator

/**
 * The application: holds the service locator and knows the activity in front.
 */
abstract class SolarPlusApp : Application() {

    val serviceLocator: ServiceLocator by lazy { ServiceLocator(this) }

    val contextProvider = ContextProvider()

    override fun onCreate() {
        super.onCreate()
        // The time-zone rules of org.threeten.bp (ThreeTenABP), which the dates of every screen use.
        AndroidThreeTen.init(this)
        AppInitializer().initialize(this)
    }

    fun getAppContext(): ContextProvider = contextProvider

    fun registerContextActivity(activity: Activity) {
        contextProvider.register(activity)
    }

    companion object {
        @JvmStatic
        fun from(application: Application): SolarPlusApp = application as SolarPlusApp
    }
}
