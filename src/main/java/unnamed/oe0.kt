package unnamed

import org.threeten.bp.LocalDate

/**
 * One day's energy transfer for the gifts calendar: [a] the energy, [b] the day.
 */
class oe0(private val amount: Int?, private val date: LocalDate?) {

    fun a(): Measurement2<EnergyUnit>? = amount?.let { MeasurementFactory.energy(it) }

    fun b(): LocalDate? = date
}
