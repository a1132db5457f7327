package unnamed

/**
 * Whose tariff is shown: the customer id of the logged-in user.
 */
class UserTariffProvider(private val customerId: () -> String?) {
    fun getCustomerId(): String? = customerId()
}
