package unnamed

/**
 * The units the platform's values come in (technical data, savings, gifts).
 */
object UnitFactory {
    /** A battery capacity given in kWh. */
    fun batteryCapacity(capacity: Double): Measurement2<EnergyUnit> = Measurement2(capacity, EnergyUnit.KILO_WATT_HOUR)

    /** An energy the platform sends as an integer number of watt-hours (savings, gifts). */
    fun energy(wattHours: Int): Measurement2<EnergyUnit> = Measurement2(wattHours.toDouble(), EnergyUnit.WATT_HOUR)

    /** A plant's peak power given in kWp. */
    fun plantCapacity(capacity: Double): Measurement2<PowerUnit> = Measurement2(capacity, PowerUnit.KILO_WATT_PEAK)
}
