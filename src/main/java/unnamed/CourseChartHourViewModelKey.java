package unnamed;

/**
 * The key of CourseChartHourViewModel in the view-model map.
 */
public final class CourseChartHourViewModelKey {
    public static String provide() {
        return "de.bravara.pvplus.jamitlabs.ui.course.CourseChartHourViewModel";
    }
}
