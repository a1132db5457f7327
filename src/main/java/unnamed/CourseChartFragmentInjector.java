/*
 * Single method through which a CourseChartFragment instance gets its dependencies.
 */
package unnamed;

import de.bravara.pvplus.jamitlabs.ui.course.CourseChartFragment;

public interface CourseChartFragmentInjector {
    void inject(CourseChartFragment instance);
}
