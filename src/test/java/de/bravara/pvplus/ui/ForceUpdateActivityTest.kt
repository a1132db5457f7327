/*
 * Checks two routes to the update screen: a login attempt, and pulling the loaded dashboard to
 * refresh. server.setFlags(true, false) is called before each step that must start
 * ForceUpdateActivity, and setFlags(false, false) before the login that must succeed. startedNext
 * polls the application's started-activity queue, because the intents are sent asynchronously.
 * Finally the update screen's button must open the store URL from resources.
 */
package de.bravara.pvplus.ui

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.bravara.pvplus.AppStart
import de.bravara.pvplus.R
import de.bravara.pvplus.ui.commons.forceUpdate.ForceUpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.KeyValueStore

/** The server asks for a newer app (HTTP 426): the update screen opens, and its button the store. */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun updateScreenOpensFromTheLoginAndFromTheRunningAppAndItsButtonOpensTheStore() = AppStart.withServer { server ->
        // the login form
        KeyValueStore(context).putString("datenschutz_accepted", "yes")
        val login = AppStart.launch().get()
        server.setFlags(true, false)
        login.findViewById<EditText>(R.id.emailInput)!!.setText("anna.sonnenschein@example.org")
        login.findViewById<EditText>(R.id.passwordInput)!!.setText("Sonne-2024!")
        // idle runs before the click, so the typed text has reached the form.
        AppStart.idle()
        login.findViewById<Button>(R.id.loginButton)!!.performClick()
        // The first activity the click starts must be ForceUpdateActivity.
        assertEquals(ForceUpdateActivity::class.java.name, startedNext().component!!.className)

        // the main screen, when the dashboard is pulled to refresh
        server.setFlags(false, false)
        // With the flags switched back, the login succeeds and gives a session for the main
        // screen.
        AppStart.logIn(server.gatewayUrl())
        val main = AppStart.launch().get() as FragmentActivity
        AppStart.waitFor { main.findViewById<TextView>(R.id.titleText)!!.text.isNotEmpty() }
        // The flags are set only after the dashboard has loaded, so only the refresh meets them.
        server.setFlags(true, false)
        val dashboard = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        // The dashboard fragment's root view is the SwipeRefreshLayout that pullToRefresh
        // triggers.
        AppStart.pullToRefresh(dashboard.requireView() as SwipeRefreshLayout)
        val update = AppStart.start(startedNext()).get()
        assertEquals(ForceUpdateActivity::class.java, update.javaClass)
        update.findViewById<Button>(R.id.updateButton)!!.performClick()
        val store = shadowOf(update).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(context.getString(R.string.store_url), store.dataString)
    }

    /**
     * Polls until some activity has been started, then takes it off the queue, so the next call
     * sees only newer intents.
     */
    private fun startedNext(): Intent {
        AppStart.waitFor { shadowOf(context).peekNextStartedActivity() != null }
        return shadowOf(context).nextStartedActivity
    }
}
