/*
 * Holds two wallbox figures, gasoline savings and total mileage, each wrapped in a measurement
 * response.
 */
package de.bravara.pvplus.jamitlabs.data.api.monitor.models

import androidx.annotation.Keep
import de.bravara.pvplus.data.commons.measurement.MonitorMeasurementResponse

@Keep
data class WallboxMonitorCard(
    val savingsOverGasoline: MonitorMeasurementResponse,
    val mileageTotal: MonitorMeasurementResponse
)
