/*
 * Returns the total entry count of line data; CombinedTimeChart uses it to detect an empty chart.
 */
package unnamed

import com.github.mikephil.charting.data.LineData

object EntryCountSelector : (LineData) -> Int {
    override operator fun invoke(lineData: LineData): Int {
        return lineData.entryCount
    }
}
