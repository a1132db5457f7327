/*
 * Assigns a MeasurementFormatter and a ResourceProvider straight to a CourseChartBaseFragment's
 * fields; each setter only overwrites its own field, so they can run in any order.
 */
package unnamed;

import de.bravara.pvplus.jamitlabs.ui.course.CourseChartBaseFragment;

// Injects dependencies into the fields of a CourseChartBaseFragment.
public final class CourseChartBindingsKt {

    public static void injectMeasurementFormatter(final CourseChartBaseFragment receiver, final MeasurementFormatter viewModelFormatter) {
        receiver.measurementFormatter = viewModelFormatter;
    }

    public static void injectResourceProvider(final CourseChartBaseFragment receiver, final ResourceProvider provider) {
        receiver.resProvider = provider;
    }
}
