package unnamed

/**
 * Makes the measured values of the Dtos and the platform's technical data.
 */
object MeasurementFactory {
    /** A base fee, given in euro per month. */
    fun baseFee(fee: Double): Measurement2<EuroPerMonth> = Measurement2(fee, EuroPerMonth)

    /** An energy the legacy Dtos give as an integer number of watt-hours (savings, gifts). */
    fun energy(wattHours: Int): Measurement2<EnergyUnit> = Measurement2(wattHours.toDouble(), EnergyUnit.WATT_HOUR)

    /** A tariff step, given as its number. */
    fun tariffStep(step: Int): Measurement2<TariffStepUnit> = Measurement2(step.toDouble(), TariffStepUnit)

    /** A battery capacity given in kWh. */
    fun batteryCapacity(capacity: Double): Measurement2<EnergyUnit> = Measurement2(capacity, EnergyUnit.KILO_WATT_HOUR)

    /** A plant's peak power given in kWp. */
    fun plantCapacity(capacity: Double): Measurement2<PowerUnit> = Measurement2(capacity, PowerUnit.KILO_WATT_PEAK)
}
