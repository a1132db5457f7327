package unnamed

import android.view.View
import android.widget.ProgressBar

object BindingAdapters {

    /**
     * The progress bar stands for the running requests: shown while at least one runs, gone
     * otherwise.
     */
    @JvmStatic
    fun setProgress(progressBar: ProgressBar, runningRequests: Int) {
        progressBar.visibility = if (runningRequests > 0) View.VISIBLE else View.GONE
    }
}
