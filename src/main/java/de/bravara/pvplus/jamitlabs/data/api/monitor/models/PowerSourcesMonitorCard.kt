/*
 * Bundles three measurements for a power-sources card; two property names mark percentages, while
 * pvGeneration names no unit.
 */
package de.bravara.pvplus.jamitlabs.data.api.monitor.models

import androidx.annotation.Keep
import de.bravara.pvplus.data.commons.measurement.MonitorMeasurementResponse

@Keep
data class PowerSourcesMonitorCard(
    val selfConsumptionInPercent: MonitorMeasurementResponse,
    val gridFeedInInPercent: MonitorMeasurementResponse,
    val pvGeneration: MonitorMeasurementResponse,
)
