package unnamed;

import android.util.DisplayMetrics;

/**
 * Interface whose single method supplies Android DisplayMetrics to callers.
 */
public interface DisplayMetricsProvider {
  DisplayMetrics getDisplayMetrics();
}
