/*
 * Drives the app from its launcher intent under Robolectric, starting a fresh stub server for each
 * scenario. Routing is decided by values the test writes straight into the application's
 * KeyValueStore: the consent flag and a saved token pair. The second test walks the UI from
 * consent through a rejected and an accepted login. It checks the stored tokens, the snackbar
 * message and the activity that is started afterwards.
 */
package de.bravara.pvplus

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.KeyValueStore
import unnamed.TokenStore

/**
 * Start-up routing, the privacy consent and the login, through the app's own classes as the
 * manifest joins them, against the stub server.
 */
@RunWith(RobolectricTestRunner::class)
class AppFlowTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Uses the same Robolectric application as the app, so writes here are what the app reads at
     * start-up.
     */
    private val store = KeyValueStore(context)

    @Test
    fun storedSessionLandsOnMainElseLogin() {
        // With consent already given but no tokens, start-up stops at the login activity.
        store.putString("datenschutz_accepted", "yes")
        assertEquals("LoginActivity", AppStart.withServer { AppStart.launch().get().javaClass.simpleName })
        // Saving a token pair alone changes the landing activity to the main one.
        TokenStore(store).saveTokens("a", "r")
        assertEquals("MainActivity", AppStart.withServer { AppStart.launch().get().javaClass.simpleName })
    }

    @Test
    fun consentThenLoginWrongThenRightPasswordOpensTheMainScreen() = AppStart.withServer {
        val activity = AppStart.launch().get()
        // Before consent there is no login button in the hierarchy, which shows that the consent
        // screen comes first.
        assertEquals(null, activity.findViewById<View>(R.id.loginButton))
        activity.findViewById<Button>(R.id.acceptButton)!!.performClick()
        AppStart.idle()
        assertEquals("yes", store.getString("datenschutz_accepted"))
        val email = activity.findViewById<EditText>(R.id.emailInput)!!
        val password = activity.findViewById<EditText>(R.id.passwordInput)!!
        val button = activity.findViewById<Button>(R.id.loginButton)!!
        assertFalse(button.isEnabled)
        email.setText("anna.sonnenschein@example.org")
        AppStart.idle()
        // The button stays disabled with only the email filled in, and enables once the password
        // is entered too.
        assertFalse(button.isEnabled)
        password.setText("falsch")
        AppStart.idle()
        assertTrue(button.isEnabled)
        button.performClick()
        // The login goes over the network, so the test waits until the snackbar view exists.
        AppStart.waitFor { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertFalse(TokenStore(store).hasTokens())
        assertEquals(context.getString(R.string.login_failed_auth_failed),
            activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.text.toString())
        // a failed login locks the form for two seconds
        assertFalse(button.isEnabled)
        // Sleeps in real time just past the two-second lock before the form accepts input again.
        Thread.sleep(2100)
        password.setText("Sonne-2024!")
        AppStart.idle()
        assertTrue(button.isEnabled)
        button.performClick()
        // peek leaves the started intent in place, so nextStartedActivity below still returns it.
        AppStart.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertTrue(TokenStore(store).hasTokens())
        val main = AppStart.start(shadowOf(activity).nextStartedActivity).get()
        assertEquals("MainActivity", main.javaClass.simpleName)
        assertEquals(context.getString(R.string.screen_dashboard_title), (main as AppCompatActivity).supportActionBar!!.title.toString())
    }
}
