package unnamed;

/**
 * The key of CourseChartDayViewModel in the view-model map.
 */
public final class CourseChartDayViewModelKey {
    public static String provide() {
        return "de.bravara.pvplus.jamitlabs.ui.course.CourseChartDayViewModel";
    }
}
