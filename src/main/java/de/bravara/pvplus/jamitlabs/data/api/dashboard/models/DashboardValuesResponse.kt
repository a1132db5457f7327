/*
 * Groups the energy figures for one period, each as a MeasurementResponse, and maps German JSON
 * keys to English property names. DashboardResponse uses it for both the current values and
 * today's values.
 */
package de.bravara.pvplus.jamitlabs.data.api.dashboard.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import de.bravara.pvplus.data.commons.measurement.MeasurementResponse

@Keep
data class DashboardValuesResponse(
    @Json(name = "stromerzeugung") val generation: MeasurementResponse,
    @Json(name = "stromverbrauch") val consumption: MeasurementResponse,
    @Json(name = "netzeinspeisung") val toGrid: MeasurementResponse,
    @Json(name = "netzbezug") val fromGrid: MeasurementResponse,
    @Json(name = "speicherbeladung") val batteryCharging: MeasurementResponse,
    @Json(name = "speicherentnahme") val batteryUsage: MeasurementResponse,
    @Json(name = "speicherfuellstand") val batteryLevel: MeasurementResponse,
    @Json(name = "autarkie") val autarchy: MeasurementResponse,
    val wallbox: MeasurementResponse?
)
