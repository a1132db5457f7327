package unnamed

/**
 * Which contract runs for the user: the contract id of the customer data.
 */
class LaufzeitenProvider(private val contractId: () -> String?) {
    fun getContractId(): String? = contractId()
}
