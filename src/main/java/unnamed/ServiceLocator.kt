package unnamed

import android.content.Context

/**
 * The app-wide services that screens without injection reach through SolarPlusApp.
 */
open class ServiceLocator(val context: Context) {

    val keyValueStore = KeyValueStore(context)

    val tokenStore = TokenStore(keyValueStore)

    val sessionManager = SessionManager(tokenStore)

    private val customers by lazy {
        val network = NetworkModule2()
        CustomerRepository(network.provideEndpoints().getServiceWithInterceptor(CustomerApi::class.java, network.authInterceptor(context)))
    }

    /** The logged-in customer's ids (platform call, read once). */
    fun customerRepository(): CustomerRepository = customers

    /** The account screen's service: the customer record on the platform, read on each call. */
    fun getAccountService(): CustomerApi {
        val network = NetworkModule2()
        return network.provideEndpoints().getServiceWithInterceptor(CustomerApi::class.java, network.authInterceptor(context))
    }

    /** The session's tokens (legacy screens: account deletion drops them). */
    fun getTokenManager(): TokenManager = tokenStore
}
