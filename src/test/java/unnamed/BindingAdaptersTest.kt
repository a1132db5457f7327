/*
 * Checks that the progress binding adapter shows the bar while two requests are running, and hides
 * it with GONE rather than INVISIBLE when the count drops to zero.
 */
package unnamed

import android.view.View
import android.widget.ProgressBar
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingAdaptersTest {

    @Test
    fun progressIsShownOnlyWhileRequestsRun() {
        val progressBar = ProgressBar(RuntimeEnvironment.getApplication())
        BindingAdapters.setProgress(progressBar, 2)
        assertEquals(View.VISIBLE, progressBar.visibility)
        BindingAdapters.setProgress(progressBar, 0)
        assertEquals(View.GONE, progressBar.visibility)
    }
}
