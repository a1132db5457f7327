package unnamed

import kotlin.math.abs

/**
 * Texts of measured values: power in W (kW from 1000 W), energy in Wh (kWh from 1000 Wh) and
 * percentages without decimals.
 */
class MeasurementFormatter {
    @Suppress("UNCHECKED_CAST")
    fun format(measurement: Measurement2<*>): String = when (measurement.unit) {
        is PowerUnit -> (measurement as Measurement2<PowerUnit>).let {
            if (abs(it.valueIn(PowerUnit.WATT)) >= 1000) it.convertTo(PowerUnit.KILO_WATT).format2(2)
            else it.convertTo(PowerUnit.WATT).format2(0)
        }
        is EnergyUnit -> (measurement as Measurement2<EnergyUnit>).let {
            if (abs(it.valueIn(EnergyUnit.WATT_HOUR)) >= 1000) it.convertTo(EnergyUnit.KILO_WATT_HOUR).format2(2)
            else it.convertTo(EnergyUnit.WATT_HOUR).format2(0)
        }
        else -> measurement.format2(0)
    }
}
