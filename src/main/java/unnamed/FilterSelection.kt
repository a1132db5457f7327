package unnamed

import de.bravara.pvplus.jamitlabs.ui.dashboard.Filter

/** What a filter selector has selected. */
typealias FilterSelection = Filter
