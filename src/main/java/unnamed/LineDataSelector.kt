/*
 * Null-safe mapper from combined chart data to its line layer; a null input or a missing layer
 * both give null.
 */
package unnamed

import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.LineData

object LineDataSelector : (CombinedData?) -> LineData? {
    override operator fun invoke(data: CombinedData?): LineData? {
        return data?.lineData
    }
}
