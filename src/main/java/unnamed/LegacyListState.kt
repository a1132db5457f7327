package unnamed

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * What a legacy list screen shows: its rows, whether it is loading, and whether loading failed.
 */
interface LegacyListState {
    val items: ObservableField<List<BindingItem>>
    val loading: ObservableBoolean
    val error: ObservableBoolean
}
