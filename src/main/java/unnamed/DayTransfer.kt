package unnamed

import org.threeten.bp.LocalDate

/**
 * One day's energy transfer for the gifts calendar: [energy] the energy, [date] the day.
 */
class DayTransfer(private val amount: Int?, private val date: LocalDate?) {

    fun energy(): Measurement2<EnergyUnit>? = amount?.let { MeasurementFactory.energy(it) }

    fun date(): LocalDate? = date
}
