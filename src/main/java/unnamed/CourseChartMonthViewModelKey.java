package unnamed;

/**
 * The key of CourseChartMonthViewModel in the view-model map.
 */
public final class CourseChartMonthViewModelKey {
    public static String provide() {
        return "de.bravara.pvplus.jamitlabs.ui.course.CourseChartMonthViewModel";
    }
}
