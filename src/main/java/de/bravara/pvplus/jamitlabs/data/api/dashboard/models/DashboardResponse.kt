/*
 * Parses a dashboard snapshot: the time of the reading, the current values, today's values and an
 * optional flag for a connected electric vehicle.
 */
package de.bravara.pvplus.jamitlabs.data.api.dashboard.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import org.threeten.bp.Instant

@Keep
data class DashboardResponse(
    @Json(name = "zeitstempel") val timestamp: Instant,
    @Json(name = "aktuell") val currentValues: DashboardValuesResponse,
    @Json(name = "heute") val todayValues: DashboardValuesResponse,
    val electricVehicleConnected: Boolean?
)
