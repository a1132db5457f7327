package unnamed

/**
 * The technical data list's values, built by TechnicalDataMapper from the plant and battery
 * answers. The texts below are what the list shows.
 */
data class TechnicalData(
    val plantCapacityMeasurement: Measurement2<PowerUnit>,
    val batteryCapacityMeasurement: Measurement2<EnergyUnit>,
    val batterySerialNumberInverter: String?,
    val inverterMeterId: String,
    val batteryId: String,
    val plantId: String,
    val gatewaySerialNumber: String?,
    val batteryType: String,
    val moduleAreaSquareMeters: Double,
    val roofAreaSquareMeters: Double,
    val inverterBrand: String?,
    val optInContactGiven: Boolean,
    val marketMasterDataId: String?
) {
    val batteryCapacity: String
        get() = batteryCapacityMeasurement.format2(1)

    val moduleArea: String
        get() = Measurement2.createFormat(1).format(moduleAreaSquareMeters) + " m²"

    val roofArea: String
        get() = Measurement2.createFormat(1).format(roofAreaSquareMeters) + " m²"

    /** The app's texts are German only. */
    val optInContact: String
        get() = if (optInContactGiven) "Ja" else "Nein"
}
