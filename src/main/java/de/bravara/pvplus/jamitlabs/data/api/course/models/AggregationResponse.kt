/*
 * Groups the figures Moshi reads for one datapoint: generation, consumption, feed-in to and draw
 * from the grid, battery charging, discharge and fill level, autarchy and self-consumption ratio.
 */
package de.bravara.pvplus.jamitlabs.data.api.course.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import de.bravara.pvplus.data.commons.measurement.MeasurementResponse

/**
 * Each of the nine figures is a MeasurementResponse, so its unit comes from the response rather
 * than being fixed here.
 */
@Keep
data class AggregationResponse(
    @Json(name = "stromerzeugung")
    val generation: MeasurementResponse,
    @Json(name = "stromverbrauch")
    val consumption: MeasurementResponse,
    @Json(name = "netzeinspeisung")
    val toGrid: MeasurementResponse,
    @Json(name = "netzbezug")
    val fromGrid: MeasurementResponse,
    @Json(name = "speicherbeladung")
    val batteryCharging: MeasurementResponse,
    @Json(name = "speicherentnahme")
    val batteryUsage: MeasurementResponse,
    @Json(name = "speicherfuellstand")
    val batteryLevel: MeasurementResponse,
    @Json(name = "autarkie")
    val autarchy: MeasurementResponse,
    @Json(name = "eigenverbrauchsquote")
    val selfConsumed: MeasurementResponse
)
