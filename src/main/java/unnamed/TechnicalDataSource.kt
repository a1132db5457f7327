package unnamed

import io.reactivex.Single

/**
 * The technical data of the customer's plant and battery (TechnicalDataMapper).
 */
interface TechnicalDataSource {
    fun getTechnicalData(solarPlusCustomerData: SolarPlusCustomerData): Single<TechnicalData>
}
