package unnamed

/**
 * Gives the ids of the logged-in customer (customer and contract) for the legacy platform calls.
 */
fun interface AuthProvider {
    fun getCustomerData(): SolarPlusCustomerData
}
