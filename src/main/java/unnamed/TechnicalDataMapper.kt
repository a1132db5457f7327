/*
 * Fetches a customer's plant data and battery data through the API service and merges them into
 * one TechnicalData. getTechnicalData builds both requests from the customer's plant and battery
 * ids. Single.zip then waits for both results before calling mapTechnicalData, which copies fields
 * across.
 */
package unnamed

import de.bravara.pvplus.jamitlabs.data.api.technicalData.models.BatteryData
import de.bravara.pvplus.jamitlabs.data.api.technicalData.models.PlantData
import io.reactivex.Single

class TechnicalDataMapper(
	private val technicalDataApiService: TechnicalDataApiService
) : TechnicalDataSource {

	override fun getTechnicalData(solarPlusCustomerData: SolarPlusCustomerData): Single<TechnicalData> {
		// Both requests pass the customer's batteryId as solarPlusCustomerId.
		val plantData = technicalDataApiService.getPlantData(
			plantId = solarPlusCustomerData.plantId,
			solarPlusCustomerId = solarPlusCustomerData.batteryId
		)
		val batteryData = technicalDataApiService.getBatteryData(
			plantId = solarPlusCustomerData.plantId,
			solarPlusCustomerId = solarPlusCustomerData.batteryId
		)
		// Single.zip emits only after both sources succeed; if either fails, the combined Single
		// fails and no mapping happens.
		return Single.zip(plantData, batteryData, this::mapTechnicalData)
	}

	fun mapTechnicalData(
		plantData: PlantData,
		batteryData: BatteryData
	): TechnicalData {
		// The serial numbers are renamed: batteryData.serialNumber becomes batteryId and
		// plantData.serialNumber becomes plantId.
		return TechnicalData(
			plantCapacityMeasurement = plantData.capacityMeasurement,
			batteryCapacityMeasurement = batteryData.capacityMeasurement,
			batterySerialNumberInverter = batteryData.serialNumberInverter,
			inverterMeterId = plantData.meterId,
			batteryId = batteryData.serialNumber,
			plantId = plantData.serialNumber,
			gatewaySerialNumber = batteryData.serialNumberGateway,
			batteryType = batteryData.batteryType,
			moduleAreaSquareMeters = plantData.moduleArea,
			roofAreaSquareMeters = plantData.roofArea,
			inverterBrand = plantData.inverterBrand,
			optInContactGiven = plantData.optInContact,
			marketMasterDataId = plantData.marketMasterDataId,
		)
	}
}
