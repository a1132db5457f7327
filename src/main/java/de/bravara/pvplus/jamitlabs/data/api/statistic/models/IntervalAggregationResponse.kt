package de.bravara.pvplus.jamitlabs.data.api.statistic.models

import androidx.annotation.Keep

import de.bravara.pvplus.data.commons.measurement.MeasurementResponse

import org.threeten.bp.Instant as Timestamp
import com.squareup.moshi.Json as cp0

@Keep
data class IntervalAggregationResponse(
    @cp0(name = "startzeitpunkt") val startTime: Timestamp,
    @cp0(name = "netzbezug") val fromGrid: MeasurementResponse,
    @cp0(name = "netzeinspeisung") val toGrid: MeasurementResponse,
    @cp0(name = "speicherbeladung") val batteryCharging: MeasurementResponse,
    @cp0(name = "speicherentnahme") val batteryUsage: MeasurementResponse,
    @cp0(name = "stromerzeugung") val generation: MeasurementResponse,
    @cp0(name = "stromverbrauch") val consumption: MeasurementResponse,
)
