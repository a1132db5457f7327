package unnamed

import android.content.Context
import de.bravara.pvplus.ui.details.rechnungen.RechnungenDataSource
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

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

    fun getTermineDataSource(): TermineDataSource =
        TermineDataSource(HttpClientFactory.create(context)) { customerRepository().getCustomerData().customerId }

    fun getRechnungenDataSource(): RechnungenDataSource =
        RechnungenDataSource(HttpClientFactory.create(context)) { customerRepository().getCustomerData().customerId }

    fun getLaufzeitenProvider(): LaufzeitenProvider = LaufzeitenProvider { customerRepository().getCustomerData().contractId }

    fun getUserTariffProvider(): UserTariffProvider = UserTariffProvider { customerRepository().getCustomerData().customerId }

    /** The savings pages' data source (legacy platform call, ids of the logged-in customer). */
    fun getErsparnisDataSource(): SavingsSource = SavingsRepository(
        HttpClientFactory.create(context).service(SavingsApi::class.java),
        AuthProvider { customerRepository().getCustomerData() },
        SavingsMapper()
    )

    /** The scheduler the legacy screens' view models show their results on. */
    fun getScheduler(): Scheduler = AndroidSchedulers.mainThread()

    /** The gifts screen's energy transfers (legacy platform call). */
    fun getGeschenkeDataSource(): GeschenkeDataSource = GeschenkeRepository(
        HttpClientFactory.create(context).service(EnergyTransferApi::class.java),
        AuthProvider { customerRepository().getCustomerData() }
    )
}
