/*
 * Carries savings figures: three measurement responses plus treesToBePlanted, a plain Float that,
 * unlike the others, has no measurement wrapper.
 */
package de.bravara.pvplus.jamitlabs.data.api.monitor.models

import androidx.annotation.Keep
import de.bravara.pvplus.data.commons.measurement.MonitorMeasurementResponse

@Keep
data class SavingsMonitorCard(
    val savedElectricityCosts: MonitorMeasurementResponse,
    val avoidedCo2Emissions: MonitorMeasurementResponse,
    val mileage: MonitorMeasurementResponse,
    val treesToBePlanted: Float
)
