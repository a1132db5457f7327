/*
 * Holds the customer record's ids as the JSON gives them, each of which may be null, and turns
 * them into SolarPlusCustomerData.
 */
package de.bravara.pvplus.data.authentication.userdata

import androidx.annotation.Keep
import unnamed.SolarPlusCustomerData

/**
 * The platform's customer record (GET v3/customers/): the ids the other calls of the customer
 * need.
 */
@Keep
data class CustomerResponse(
    val customerId: String?,
    val contractId: String?,
    val accountId: String?,
    val meterId: String?,
    val plantId: String?,
    val batteryId: String?,
    val producerId: String?,
    val consumerId: String?,
    val producerContractId: String?,
    val consumerContractId: String?,
    val delivStatusConsumer: String?
) {
    /**
     * Producer, consumer, both contract ids and the delivery status become empty strings when
     * null; the other ids stay nullable. So a missing plantId stays null, while a missing
     * producerId arrives as an empty string.
     */
    fun toCustomerData() = SolarPlusCustomerData(
        producerId = producerId.orEmpty(),
        consumerId = consumerId.orEmpty(),
        producerContractId = producerContractId.orEmpty(),
        consumerContractId = consumerContractId.orEmpty(),
        delivStatusConsumer = delivStatusConsumer.orEmpty(),
        customerId = customerId,
        contractId = contractId,
        accountId = accountId,
        meterId = meterId,
        plantId = plantId,
        batteryId = batteryId
    )
}
