/*
 * Declares a filter selector's selection, index, entry and range values.
 */
package unnamed

import de.bravara.pvplus.jamitlabs.ui.dashboard.Filter

interface FilterSelector {
    var selection: FilterSelection
    val isEnabled : Boolean
    var index: Int
    val filterEntry: Pair<Int, Filter>
    val size: Int
    val limit: Int
    val offset: Int
    val start: Int
    val end: Int
}

/**
 * Sets index and returns this selector for chaining.
 */
fun FilterSelector.withIndex(wanted: Int) = apply { index = wanted }
