package unnamed

import android.content.Context

/**
 * The app-wide services that screens without injection reach through SolarPlusApp.
 */
open class ServiceLocator(val context: Context) {

    val keyValueStore = KeyValueStore(context)

    val tokenStore = TokenStore(keyValueStore)

    val sessionManager = SessionManager(tokenStore)
}
