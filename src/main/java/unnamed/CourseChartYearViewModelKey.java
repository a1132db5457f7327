package unnamed;

/**
 * The key of CourseChartYearViewModel in the view-model map.
 */
public final class CourseChartYearViewModelKey {
    public static String provide() {
        return "de.bravara.pvplus.jamitlabs.ui.course.CourseChartYearViewModel";
    }
}
