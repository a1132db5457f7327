package unnamed

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import de.bravara.pvplus.R

/**
 * Draws one period's savings into the page's bar chart: one bar each (in kWh) for the energy
 * produced, fed into the community and given as gifts. Without savings the chart is cleared and
 * shows its no-data text.
 */
class SavingsChart(val chart: BarChart, private val context: HttpClientFactory) {

    fun render(savings: Savings?) {
        if (savings == null) {
            chart.clear()
            return
        }
        val bars = listOf(
            bar(0, savings.produced, R.color.main_blue),
            bar(1, savings.community, R.color.to_grid),
            bar(2, savings.energyTransfer, R.color.battery)
        )
        chart.data = BarData(bars)
        chart.invalidate()
    }

    private fun bar(index: Int, energy: Measurement2<EnergyUnit>, color: Int): IBarDataSet {
        val kwh = energy.valueIn(EnergyUnit.KILO_WATT_HOUR).toFloat()
        return BarDataSet(listOf(BarEntry(index.toFloat(), kwh)), "").apply {
            setColor(context.getColor(color))
            setDrawValues(false)
        }
    }
}
