package de.bravara.pvplus.jamitlabs.data.api.technicalData.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import unnamed.DataUnit
import unnamed.Measurement2
import unnamed.UnitFactory

@Keep
data class PlantData(
    val capacity: Double,
    @Json(name = "meter_id")
    val meterId: String,
    @Json(name = "serial_number")
    val serialNumber: String
) {

    /**
     * Has no backing field; it is rebuilt from capacity through UnitFactory on each access.
     */
    val capacityMeasurement: Measurement2<DataUnit>
        get() = UnitFactory.plantCapacity(capacity)
}
