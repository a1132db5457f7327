/*
 * Adds ImpressumFragment to a bare FragmentActivity under a chosen locale and checks which bundled
 * HTML asset its WebView loaded.
 */
package de.bravara.pvplus.ui

import androidx.fragment.app.FragmentActivity
import de.bravara.pvplus.ui.details.impressum.ImpressumFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ImpressumFragmentTest {

    private fun loadedPage(): String {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ImpressumFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The shadow WebView records the last URL. With the asset prefix removed, the file name
        // must open from the assets and contain an h1.
        val url = shadowOf(fragment.webView).lastLoadedUrl
        val page = url.removePrefix("file:///android_asset/")
        // The page is one of the bundled assets.
        assertTrue(activity.assets.open(page).use { it.reader().readText() }.contains("<h1>"))
        return page
    }

    @Test
    @Config(qualifiers = "it")
    fun italianDeviceGetsTheItalianImprint() {
        // Under the it qualifier the Italian page is the one expected.
        assertEquals("ImpressumIT.html", loadedPage())
    }
}
