package unnamed

import de.bravara.pvplus.jamitlabs.data.api.technicalData.models.BatteryData
import de.bravara.pvplus.jamitlabs.data.api.technicalData.models.PlantData

class TechnicalDataMapper(
	private val technicalDataApiService: TechnicalDataApiService
) : TechnicalDataSource {

	override fun getTechnicalData(solarPlusCustomerData: SolarPlusCustomerData): ApiCall<TechnicalData> {
		val plantData = technicalDataApiService.getPlantData(
			plantId = solarPlusCustomerData.plantId,
			solarPlusCustomerId = solarPlusCustomerData.batteryId
		)
		val batteryData = technicalDataApiService.getBatteryData(
			plantId = solarPlusCustomerData.plantId,
			solarPlusCustomerId = solarPlusCustomerData.batteryId
		)
		// Both requests are combined into one call whose result is built by mapTechnicalData from
		// the two responses.
		return ApiCall.zip(plantData, batteryData, this::mapTechnicalData)
	}

	fun mapTechnicalData(
		plantData: PlantData,
		batteryData: BatteryData
	): TechnicalData {
		// Plant and meter identifiers come from plantData; battery, inverter and gateway serial
		// numbers come from batteryData.
		return TechnicalData(
			plantCapacityMeasurement = plantData.capacityMeasurement,
			batteryCapacityMeasurement = batteryData.capacityMeasurement,
			batterySerialNumberInverter = batteryData.serialNumberInverter,
			inverterMeterId = plantData.meterId,
			batteryId = batteryData.serialNumber,
			plantId = plantData.serialNumber,
			gatewaySerialNumber = batteryData.serialNumberGateway,
		)
	}
}
