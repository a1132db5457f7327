/*
 * Groups three measurements giving the shares of PV, battery and grid in energy use, each as a
 * percentage.
 */
package de.bravara.pvplus.jamitlabs.data.api.monitor.models

import androidx.annotation.Keep
import de.bravara.pvplus.data.commons.measurement.MonitorMeasurementResponse

@Keep
internal data class EnergySourcesMonitorCard(
    val pvUsageInPercent: MonitorMeasurementResponse,
    val batteryUsageInPercent: MonitorMeasurementResponse,
    val gridUsageInPercent: MonitorMeasurementResponse
)
