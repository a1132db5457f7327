package unnamed;

/**
 * The key of CourseChartViewModel in the view-model map.
 */
public final class CourseChartViewModelKey {
    public static String provide() {
        return "de.bravara.pvplus.jamitlabs.ui.course.CourseChartViewModel";
    }
}
