package unnamed;

/** Provides the fully qualified class name of the hourly course chart view model. */
public final class CourseChartViewModelName {

  /**
   * Plain string literal, so renaming or moving that class will not update it.
   */
  public static String getViewModelClassName() {
    return "de.bravara.pvplus.jamitlabs.ui.course.CourseChartHourViewModel";
  }
}
