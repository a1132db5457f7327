package unnamed

import androidx.databinding.ObservableField
import de.bravara.pvplus.R
import androidx.databinding.ObservableInt
import kotlin.math.abs

/** The value as the server sent it (shown with no decimals). */
fun Measurement2<*>.primary(): Measurement2<*> = this

/** An energy in Wh; other units stay as they are. */
fun Measurement2<*>.secondary(): Measurement2<*> =
    if (unit is EnergyUnit) (this as Measurement2<EnergyUnit>).convertTo(EnergyUnit.WATT_HOUR) else this

/** An energy in kWh; other units stay as they are. */
fun Measurement2<*>.tertiary(): Measurement2<*> =
    if (unit is EnergyUnit) (this as Measurement2<EnergyUnit>).convertTo(EnergyUnit.KILO_WATT_HOUR) else this

/**
 * The scale of a value: the number of digits before the decimal point (0.5 and 7 have 1, 1234 has 4).
 */
class ScaleCalculator {
    fun scaleOf(measurement: Measurement2<*>): Int = abs(measurement.value).toLong().toString().length
}

/**
 * The text of one legend entry and its colour: the series colour of [EnergyChartItem], or the
 * default text colour.
 */
class LegendValue(text: String, colorRes: Int) {
    val text = ObservableField<String>(text)
    val colorRes = ObservableInt(colorRes)

    fun update(other: LegendValue) {
        text.set(other.text.get())
        colorRes.set(other.colorRes.get())
    }

    companion object {
        fun create(measurement: Measurement2<*>, style: EnergyChartItem, digits: Int, useDefaultTextColor: Boolean) =
            LegendValue(measurement.format2(digits), if (useDefaultTextColor) R.color.chart_text else style.colorRes)
    }
}

/**
 * One legend entry of a course chart; a tap shows or hides its series on every chart page.
 */
class LegendItem(
    var kind: ChartSeries,
    val value: LegendValue,
    private val hideOrShowChart: () -> Unit,
    private val cancelChartScrolling: () -> Unit
) {
    val state = State()

    fun toggle() {
        kind.isVisible = !kind.isVisible
        cancelChartScrolling()
        hideOrShowChart()
    }

    inner class State {
        fun isActive(): Boolean = kind.isVisible
    }
}

/** The legend entries a chart's legend list shows, in their order. */
class LegendItemStore<T> {
    var items: List<T> = emptyList()
}
