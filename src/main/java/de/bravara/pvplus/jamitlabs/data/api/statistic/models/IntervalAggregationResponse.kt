/*
 * Parses the aggregate figures of a statistic reply from JSON, with Moshi mapping each German key
 * onto an English property. The result sits in StatisticResponse.aggregation.
 */
package de.bravara.pvplus.jamitlabs.data.api.statistic.models

import androidx.annotation.Keep

import de.bravara.pvplus.data.commons.measurement.MeasurementResponse

import org.threeten.bp.Instant
import com.squareup.moshi.Json

/**
 * Keeps the class and its members from being stripped or renamed by code shrinking, so the JSON
 * binding can still find them.
 */
@Keep
data class IntervalAggregationResponse(
    @Json(name = "startzeitpunkt") val startTime: Instant,
    @Json(name = "netzbezug") val fromGrid: MeasurementResponse,
    @Json(name = "netzeinspeisung") val toGrid: MeasurementResponse,
    @Json(name = "speicherbeladung") val batteryCharging: MeasurementResponse,
    @Json(name = "speicherentnahme") val batteryUsage: MeasurementResponse,
    @Json(name = "stromerzeugung") val generation: MeasurementResponse,
    @Json(name = "stromverbrauch") val consumption: MeasurementResponse,
)
