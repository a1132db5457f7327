package unnamed

import android.content.Context
import de.bravara.pvplus.ui.details.rechnungen.RechnungenDataSource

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

    /** The session's tokens (legacy screens: account deletion drops them). */
    fun getTokenManager(): TokenManager = tokenStore

    fun getTermineDataSource(): TermineDataSource =
        TermineDataSource(HttpClientFactory.create(context)) { customerRepository().getCustomerData().customerId }

    fun getRechnungenDataSource(): RechnungenDataSource =
        RechnungenDataSource(HttpClientFactory.create(context)) { customerRepository().getCustomerData().customerId }

    fun getLaufzeitenProvider(): LaufzeitenProvider = LaufzeitenProvider { customerRepository().getCustomerData().contractId }

    fun getUserTariffProvider(): UserTariffProvider = UserTariffProvider { customerRepository().getCustomerData().customerId }
}
