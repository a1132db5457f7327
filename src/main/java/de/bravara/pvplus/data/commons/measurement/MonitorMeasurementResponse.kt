/*
 * A value with its unit that can be summed and divided, for example to average several readings.
 */
package de.bravara.pvplus.data.commons.measurement

import androidx.annotation.Keep

@Keep
data class MonitorMeasurementResponse(
    var value: Double,
    val unit: String
) {
    /**
     * The sum keeps this unit, and the other operand's unit is not checked.
     */
    operator fun plus(measurement: MonitorMeasurementResponse) = MonitorMeasurementResponse(
        value = this.value + measurement.value,
        unit = unit
    )

    operator fun div(divisor: Int) = MonitorMeasurementResponse(
        value = this.value / divisor,
        unit = unit
    )
}
