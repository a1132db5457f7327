package unnamed

import de.bravara.pvplus.data.commons.measurement.MeasurementResponse

/**
 * Each conversion accepts only its exact unit string; anything else, such as "kWh", throws
 * IllegalArgumentException with no message.
 */
class MeasurementConverter {
    fun toEnergy(measurementResponse: MeasurementResponse): Quantity<Value> {
        // The comparison is case-sensitive, so "wh" is rejected.
        if ("Wh" != measurementResponse.unit) {
            throw IllegalArgumentException()
        }

        return Quantities.wattHours(measurementResponse.value)
    }

    fun toPercent(measurementResponse: MeasurementResponse): Quantity<PercentUnit> {
        if ("%" != measurementResponse.unit) {
            throw IllegalArgumentException()
        }

        return Quantities.percent(measurementResponse.value)
    }

    fun toPower(measurementResponse: MeasurementResponse): Quantity<DataUnit> {
        if ("W" != measurementResponse.unit) {
            throw IllegalArgumentException()
        }

        return Quantities.watts(measurementResponse.value)
    }
}
