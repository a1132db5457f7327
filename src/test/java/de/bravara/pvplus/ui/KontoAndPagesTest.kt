package de.bravara.pvplus.ui

import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.navigation.Navigation
import de.bravara.pvplus.AppStart
import de.bravara.pvplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.KeyValueStore
import unnamed.TokenStore

/** The drawer's account, imprint and privacy destinations in the main shell, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class KontoAndPagesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val store = KeyValueStore(context)

    /** Logs in and starts the app; gives a function that opens a destination and gives the screen. */
    private fun start(gatewayUrl: String): (Int) -> View {
        assertEquals(200, AppStart.logIn(gatewayUrl))
        val activity = AppStart.launch().get()
        return { destination ->
            Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(destination)
            AppStart.idle()
            activity.window.decorView
        }
    }

    @Test
    fun accountShowsTheCustomerAndDeletingItLeadsBackToLogin() = AppStart.withServer { server ->
        val screen = start(server.gatewayUrl())(R.id.fragmentLegacyNutzerkonto)
        val customerId = screen.findViewById<TextView>(R.id.kontoCustomerId)!!
        AppStart.waitFor { customerId.text.isNotEmpty() }
        assertEquals("C-1001", customerId.text.toString())
        assertEquals("1EMH0012345678", screen.findViewById<TextView>(R.id.kontoMeterId)!!.text.toString())

        screen.findViewById<Button>(R.id.deleteAccountButton)!!.performClick()
        AppStart.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(context.getString(R.string.account_deleted), ShadowToast.getTextOfLatestToast())
        assertEquals("de.bravara.pvplus.jamitlabs.ui.login.LoginActivity", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        assertFalse(TokenStore(store).hasTokens())
        assertEquals(401, AppStart.logIn(server.gatewayUrl()))
    }

    @Test
    fun imprintAndPrivacyPagesFromTheDrawer() = AppStart.withServer { server ->
        val open = start(server.gatewayUrl())
        val imprint = open(R.id.fragmentLegacyImpressum).findViewById<WebView>(R.id.webView)!!
        assertEquals("file:///android_asset/ImpressumEN.html", shadowOf(imprint).lastLoadedUrl)
        val privacy = open(R.id.fragmentDatenschutz)
        assertEquals("file:///android_asset/DatenschutzEN.html", shadowOf(privacy.findViewById<WebView>(R.id.privacyWebView)!!).lastLoadedUrl)
        assertEquals(View.GONE, privacy.findViewById<View>(R.id.acceptButton)!!.visibility)
    }
}
