/*
 * Lists the course filter choices, including NONE, as Filter values.
 */
package de.bravara.pvplus.jamitlabs.ui.course

import de.bravara.pvplus.jamitlabs.ui.dashboard.Filter

enum class CourseFilter : Filter {
    BATTERY, GENERATION, CONSUMPTION, GRID, NONE
}
