/*
 * Single method through which a CourseFragment instance gets its dependencies.
 */
package unnamed;

import de.bravara.pvplus.jamitlabs.ui.course.CourseFragment;

public interface CourseFragmentInjector {
    void inject(CourseFragment instance);
}
