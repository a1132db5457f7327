package unnamed

import io.reactivex.schedulers.Schedulers

/**
 * The logged-in customer's ids, read from the platform (CustomerApi) and kept once read.
 */
class CustomerRepository(private val customerApi: CustomerApi) {
    @Volatile
    private var customerData: SolarPlusCustomerData? = null

    /**
     * Blocks until the customer is known; the request runs on the io scheduler, never on the
     * calling thread. When it fails, the ids are null, so the calls that need them fail in turn.
     */
    fun getCustomerData(): SolarPlusCustomerData =
        customerData ?: customerApi.fetchCustomer()
            .subscribeOn(Schedulers.io())
            .map { response -> response.toCustomerData().also { customerData = it } }
            .onErrorReturn { SolarPlusCustomerData("", "", "", "", "") }
            .blockingGet()
}
