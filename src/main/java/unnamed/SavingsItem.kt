package unnamed

import androidx.databinding.ObservableField

/**
 * One labelled value row of the savings page; the value text follows the loaded savings.
 */
class SavingsItem(val label: String) {
    val value = ObservableField<String>()
}
