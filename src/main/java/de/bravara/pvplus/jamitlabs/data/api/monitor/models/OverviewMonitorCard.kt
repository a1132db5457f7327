/*
 * Groups four energy figures for an overview card: grid feed-in, grid feed-out, generated
 * electricity and consumed electricity, each as a measurement response.
 */
package de.bravara.pvplus.jamitlabs.data.api.monitor.models

import androidx.annotation.Keep
import de.bravara.pvplus.data.commons.measurement.MonitorMeasurementResponse

@Keep
data class OverviewMonitorCard(
    val gridFeedInInKwh: MonitorMeasurementResponse,
    val gridFeedOutInKwh: MonitorMeasurementResponse,
    val generatedElectricityInKwh: MonitorMeasurementResponse,
    val consumedElectricityInKwh: MonitorMeasurementResponse
)
