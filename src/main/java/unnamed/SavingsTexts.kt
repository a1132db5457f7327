package unnamed

import de.bravara.pvplus.R
import java.util.Locale

/**
 * Texts of the savings page: the row labels from the resources and the value formats (energy in
 * kWh with one decimal, money in euro with two).
 */
class SavingsTexts(private val context: HttpClientFactory) {

    fun label(id: Int): String = context.getString(id)

    fun energy(measurement: Measurement2<EnergyUnit>): String =
        measurement.convertTo(EnergyUnit.KILO_WATT_HOUR).format2(1)

    fun euro(value: Double): String = String.format(Locale.GERMANY, "%.2f €", value)

    fun placeholder(): String = context.getString(R.string.ersparnisse_value_placeholder)
}
