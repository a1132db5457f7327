/*
 * Holds producer and consumer identifiers, contract IDs and delivery status, which are required,
 * plus optional credentials and account, meter, plant and battery IDs defaulting to null.
 */
package unnamed

data class SolarPlusCustomerData(
    val producerId: String,
    val consumerId: String,
    val producerContractId: String,
    val consumerContractId: String,
    val delivStatusConsumer: String,
    val clientId: String? = null,
    val clientSecret: String? = null,
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val customerId: String? = null,
    val contractId: String? = null,
    val accountId: String? = null,
    val meterId: String? = null,
    val plantId: String? = null,
    val batteryId: String? = null
)
