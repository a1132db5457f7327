package unnamed

import androidx.databinding.ObservableField

/**
 * The point selected in a course chart, for the value boxes under it. With the full chart
 * switched on the boxes show all of the point's values.
 */
class ChartSelection(private val settingsRepository: SettingsRepository) {
    val selectedPoint = ObservableField<ChartDataPoint>()

    // What the six value boxes under the chart show.
    val firstEntries = ObservableField<ChartEntries>()
    val secondEntries = ObservableField<ChartEntries>()
    val thirdEntries = ObservableField<ChartEntries>()
    val fourthEntries = ObservableField<ChartEntries>()
    val fifthEntries = ObservableField<ChartEntries>()
    val sixthEntries = ObservableField<ChartEntries>()

    fun selectDataPoint(point: ChartDataPoint) {
        selectedPoint.set(point)
    }

    fun isFullChart(): Boolean = isDebugMode() || settingsRepository.isFullChartEnabled()
}
