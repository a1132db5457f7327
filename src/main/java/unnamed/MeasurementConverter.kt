/*
 * Turns a MeasurementResponse into a typed Measurement2, accepting only the one unit string that
 * each target type allows.
 */
package unnamed

import de.bravara.pvplus.data.commons.measurement.MeasurementResponse

class MeasurementConverter {
    fun toEnergy(measurementResponse: MeasurementResponse): Measurement2<EnergyUnit> {
        // Units must match exactly and are never converted: "Wh" passes, while "kWh" throws
        // IllegalArgumentException with no message.
        if ("Wh" != measurementResponse.unit) {
            throw IllegalArgumentException()
        }

        return Measurement2(measurementResponse.value, EnergyUnit.WATT_HOUR)
    }

    fun toPercent(measurementResponse: MeasurementResponse): Measurement2<PercentUnit> {
        if ("%" != measurementResponse.unit) {
            throw IllegalArgumentException()
        }

        return Measurement2(measurementResponse.value, PercentUnit)
    }

    fun toPower(measurementResponse: MeasurementResponse): Measurement2<PowerUnit> {
        // Power accepts only "W".
        if ("W" != measurementResponse.unit) {
            throw IllegalArgumentException()
        }

        return Measurement2(measurementResponse.value, PowerUnit.WATT)
    }
}
