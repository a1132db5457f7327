package unnamed

/**
 * Makes the measured values of the legacy Dtos.
 */
object MeasurementFactory {
    /** A base fee, given in euro per month. */
    fun baseFee(fee: Double): Measurement2<EuroPerMonth> = Measurement2(fee, EuroPerMonth)

    /** A tariff step, given as its number. */
    fun tariffStep(step: Int): Measurement2<TariffStepUnit> = Measurement2(step.toDouble(), TariffStepUnit)
}
