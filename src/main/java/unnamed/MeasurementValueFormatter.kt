/*
 * Adapts MeasurementFormatter to the chart ValueFormatter: each chart float is wrapped with the
 * fixed dataEinheit unit, then formatted.
 */
package unnamed

import com.github.mikephil.charting.formatter.ValueFormatter

class MeasurementValueFormatter(
        private val measurementFormatter: MeasurementFormatter,
        private val dataEinheit: DataUnit
) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return measurementFormatter.format(Measurement2(value, dataEinheit))
    }
}
