package de.bravara.pvplus

import android.view.View
import android.widget.Button
import android.widget.EditText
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
    private val store = KeyValueStore(context)

    @Test
    fun storedSessionLandsOnMainElseLogin() {
        store.putString("datenschutz_accepted", "yes")
        assertEquals("LoginActivity", AppStart.withServer { AppStart.launch().get().javaClass.simpleName })
        TokenStore(store).saveTokens("a", "r")
        assertEquals("MainActivity", AppStart.withServer { AppStart.launch().get().javaClass.simpleName })
    }

    @Test
    fun consentComesFirstAndAcceptingShowsTheLoginForm() = AppStart.withServer {
        val activity = AppStart.launch().get()
        val accept = activity.findViewById<Button>(R.id.acceptButton)!!
        assertEquals(View.VISIBLE, accept.visibility)
        assertEquals(null, activity.findViewById<View>(R.id.loginButton))
        accept.performClick()
        AppStart.idle()
        assertEquals("yes", store.getString("datenschutz_accepted"))
        assertTrue(activity.findViewById<View>(R.id.loginButton) != null)
    }

    @Test
    fun loginEnablesWithBothFieldsAndWrongThenRightPassword() = AppStart.withServer {
        store.putString("datenschutz_accepted", "yes")
        val activity = AppStart.launch().get()
        val email = activity.findViewById<EditText>(R.id.emailInput)!!
        val password = activity.findViewById<EditText>(R.id.passwordInput)!!
        val button = activity.findViewById<Button>(R.id.loginButton)!!
        email.setText("anna.sonnenschein@example.org")
        AppStart.idle()
        assertFalse(button.isEnabled)
        password.setText("falsch")
        AppStart.idle()
        button.performClick()
        AppStart.idle()
        assertFalse(TokenStore(store).hasTokens())
        assertEquals(context.getString(R.string.login_failed_auth_failed),
            activity.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)!!.text.toString())
        assertFalse(button.isEnabled)
        Thread.sleep(2100)
        AppStart.idle()
        password.setText("Sonne-2024!")
        AppStart.idle()
        button.performClick()
        AppStart.idle()
        assertTrue(TokenStore(store).hasTokens())
        assertEquals("MainActivity", shadowOf(activity).nextStartedActivity.component!!.shortClassName.substringAfterLast('.'))
    }
}
