package unnamed

import android.content.Context

/**
 * The app's small persistent settings (consent, tokens ...), kept in private shared preferences.
 */
open class KeyValueStore(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    open fun getString(key: String): String? = prefs.getString(key, null)

    open fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    open fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    /**
     * Removes every stored value (forced logout wipes the local data).
     */
    open fun clear() {
        prefs.edit().clear().apply()
    }

    companion object {
        const val PREFS_NAME = "pvplus_store"
    }
}
