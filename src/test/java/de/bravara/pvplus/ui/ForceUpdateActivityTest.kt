package de.bravara.pvplus.ui

import android.content.Intent
import android.os.Looper
import android.widget.Button
import de.bravara.pvplus.R
import de.bravara.pvplus.ui.commons.forceUpdate.ForceUpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ForceUpdateActivityTest {

    @Test
    fun updateButtonOpensTheStoreLink() {
        val activity = Robolectric.buildActivity(ForceUpdateActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        activity.requireViewById<Button>(R.id.updateButton).performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(activity.getString(R.string.store_url), intent.dataString)
    }
}
