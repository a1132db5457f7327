/*
 * Holds a solar plant's technical data as parsed from JSON, with Moshi mapping the snake_case keys
 * onto these properties; only the inverter brand and market master data id may be null.
 */
package de.bravara.pvplus.jamitlabs.data.api.technicalData.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import unnamed.PowerUnit
import unnamed.Measurement2
import unnamed.UnitFactory

@Keep
data class PlantData(
    val capacity: Double,
    @Json(name = "meter_id")
    val meterId: String,
    @Json(name = "serial_number")
    val serialNumber: String,
    @Json(name = "module_area")
    val moduleArea: Double,
    @Json(name = "roof_area")
    val roofArea: Double,
    @Json(name = "inverter_brand")
    val inverterBrand: String?,
    @Json(name = "opt_in_contact")
    val optInContact: Boolean,
    @Json(name = "market_master_data_id")
    val marketMasterDataId: String?
) {

    /**
     * Capacity as a typed power measurement, rebuilt from the raw capacity number on every read
     * because it is a getter with no backing field.
     */
    val capacityMeasurement: Measurement2<PowerUnit>
        get() = UnitFactory.plantCapacity(capacity)
}
