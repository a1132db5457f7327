/*
 * Holds one battery's technical data as parsed from JSON, with Moshi mapping the snake_case keys
 * onto these properties.
 */
package de.bravara.pvplus.jamitlabs.data.api.technicalData.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import unnamed.Measurement2
import unnamed.UnitFactory
import unnamed.EnergyUnit

@Keep
data class BatteryData(
    @Json(name = "serial_number")
    val serialNumber: String,
    @Json(name = "serial_number_inverter")
    val serialNumberInverter: String?,
    @Json(name = "serial_number_gateway")
    val serialNumberGateway: String?,
    val capacity: Double,
    @Json(name = "battery_type")
    val batteryType: String,
) {

    /**
     * Capacity as a typed energy measurement, rebuilt from the raw capacity number on every read
     * because it is a getter with no backing field.
     */
    val capacityMeasurement: Measurement2<EnergyUnit>
        get() = UnitFactory.batteryCapacity(capacity)
}
