/*
 * Holds one period's energy measurements, tagged by its start date, and supports arithmetic on
 * them. Both operators act field by field on the six measurements and return a new instance,
 * leaving the start date untouched.
 */
package de.bravara.pvplus.jamitlabs.data.api.monitor.models

import androidx.annotation.Keep
import de.bravara.pvplus.data.commons.measurement.MonitorMeasurementResponse
import unnamed.DateValue

@Keep
internal data class MonitorAggregation(
    val startDate: DateValue,
    val gridConsumption: MonitorMeasurementResponse,
    val gridFeedIn: MonitorMeasurementResponse,
    val storageLoad: MonitorMeasurementResponse,
    val storageConsumption: MonitorMeasurementResponse,
    val generation: MonitorMeasurementResponse,
    val totalUsage: MonitorMeasurementResponse
) {
    /**
     * Each measurement is divided through its own div, while startDate is copied unchanged because
     * a date is not scaled.
     */
    operator fun div(divisor: Int): MonitorAggregation = MonitorAggregation(
        startDate,
        gridConsumption.div(divisor),
        gridFeedIn.div(divisor),
        storageLoad.div(divisor),
        storageConsumption.div(divisor),
        generation.div(divisor),
        totalUsage.div(divisor)
    )

    /**
     * The receiver's startDate wins: for a + b the result carries a's date and b's is dropped, so
     * operand order matters when summing intervals.
     */
    operator fun plus(monitorAggregation: MonitorAggregation): MonitorAggregation {
        return MonitorAggregation(
            startDate,
            gridConsumption.plus(monitorAggregation.gridConsumption),
            gridFeedIn.plus(monitorAggregation.gridFeedIn),
            storageLoad.plus(monitorAggregation.storageLoad),
            storageConsumption.plus(monitorAggregation.storageConsumption),
            generation.plus(monitorAggregation.generation),
            totalUsage.plus(monitorAggregation.totalUsage)
        )
    }
}
