/*
 * Stateless helpers on Measurement2 values of one type parameter: the largest of a list, a
 * scale-corrected ratio, difference, absolute value and sum, where results take the unit of the
 * first operand.
 */
package unnamed

import java.util.Collections

class MeasurementMath {

    companion object {

        fun <T : Measurement> max(measurements: List<Measurement2<T>>): Measurement2<T> {
            // An empty list fails here with IllegalArgumentException instead of reaching
            // Collections.max, which would throw NoSuchElementException.
            require(measurements.isNotEmpty()) { "Es muss mindestens eine Messung übergeben werden." }
            return if (measurements.size == 1)
                measurements[0]
            else
                Collections.max(measurements)
        }

        fun <T : Measurement> ratio(measurement: Measurement2<T>, basicMeasurement: Measurement2<T>): Double =
            if (basicMeasurement.value == 0.0)
                /**
                 * A zero base gives 0.0 instead of Infinity or NaN; otherwise values 2 and 4 with
                 * unitScale 1000 and 1 give 0.5 * 1000 = 500.
                 */
                0.0
            else
                measurement.value / basicMeasurement.value * (measurement.unitScale / basicMeasurement.unitScale)

        fun <T : Measurement> subtract(leftMeasurement: Measurement2<T>, rightMeasurement: Measurement2<T>): Measurement2<T> =
            with(leftMeasurement) {
                Measurement2(value - rightMeasurement.valueIn(unit), unit)
            }

        fun <T : Measurement> absoluteValue(measurement: Measurement2<T>): Measurement2<T> =
            if (measurement.value < 0) Measurement2(Math.abs(measurement.value), measurement.unit) else measurement

        fun <T : Measurement> sum(measurement: Measurement2<T>, vararg measurementArgs: Measurement2<T>): Measurement2<T> =
            Measurement2(
                measurementArgs.fold(0.0) { acc, cur -> acc + cur.valueIn(measurement.unit) } + measurement.value,
                measurement.unit
            )
    }
}
