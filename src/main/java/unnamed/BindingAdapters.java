package unnamed;

import android.view.View;
import android.widget.ProgressBar;

public final class BindingAdapters {
    /**
     * The bar shows while requests run (count above 0).
     */
    public static void setProgress(ProgressBar progressBar, int requestCount) {
        progressBar.setVisibility(requestCount > 0 ? View.VISIBLE : View.GONE);
    }
}
