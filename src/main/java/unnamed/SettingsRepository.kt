package unnamed

import android.content.Context

/**
 * The app's own settings (Dagger id 4; ServiceModule.provideSettingsStore). The charts read
 * whether the full chart (values with more digits) is switched on.
 */
interface SettingsRepository {
    fun isFullChartEnabled(): Boolean
}

/**
 * Settings kept in the app's shared preferences "settings"; the full chart is off until set.
 */
class SettingsStoreImpl(context: Context) : SettingsRepository {
    private val preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    override fun isFullChartEnabled(): Boolean = preferences.getBoolean("full_chart_enabled", false)
}
