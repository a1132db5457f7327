package unnamed

/**
 * The units the platform's technical data come in.
 */
object UnitFactory {
    /** A battery capacity given in kWh. */
    fun batteryCapacity(capacity: Double): Measurement2<EnergyUnit> = Measurement2(capacity, EnergyUnit.KILO_WATT_HOUR)

    /** A plant's peak power given in kWp. */
    fun plantCapacity(capacity: Double): Measurement2<PowerUnit> = Measurement2(capacity, PowerUnit.KILO_WATT_PEAK)
}
