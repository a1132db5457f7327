/*
 * Holds the seven measurements of one measuring point in a course, parsed from JSON. Each value is
 * a MeasurementResponse: generation, consumption, grid feed-in, grid draw, battery charging,
 * battery use and battery level.
 */
package de.bravara.pvplus.jamitlabs.data.api.course.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import de.bravara.pvplus.data.commons.measurement.MeasurementResponse

@Keep
data class MeasuringPointResponse(
    @Json(name = "stromerzeugung") val generation: MeasurementResponse,
    @Json(name = "stromverbrauch") val consumption: MeasurementResponse,
    @Json(name = "netzeinspeisung") val toGrid: MeasurementResponse,
    @Json(name = "netzbezug") val fromGrid: MeasurementResponse,
    @Json(name = "speicherbeladung") val batteryCharging: MeasurementResponse,
    @Json(name = "speicherentnahme") val batteryUsage: MeasurementResponse,
    @Json(name = "speicherfuellstand") val batteryLevel: MeasurementResponse
)
