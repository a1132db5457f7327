/*
 * Drives the logged-in main activity under Robolectric against the stub server that
 * AppStart.withServer provides. Each test logs in with AppStart.logIn, launches through
 * AppStart.launch and then acts on views as a user would. One test walks every MainMenuItem
 * through the drawer and both bottom-menu entries. One calls the shadow ConnectivityManager's
 * registered callbacks to fake a lost and returning network, and expects the title text to change.
 * One expires and then revokes the tokens, expecting a renewal and then a forced logout to
 * LoginActivity.
 */
package de.bravara.pvplus

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.Navigation
import dagger.hilt.internal.GeneratedComponentManager
import de.bravara.pvplus.jamitlabs.ui.login.LoginActivity
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.KeyValueStore
import unnamed.MainMenuItem
import unnamed.TokenStore

/**
 * The main shell after login: toolbar, drawer and bottom menu, the refresh when the network
 * returns, and the forced logout.
 */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    /**
     * The Robolectric application, used for string lookups, the ConnectivityManager and the
     * started-activity queue; the token test also casts it to the Hilt component manager.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun toolbarDrawerAndBottomMenuOpenEveryScreen() = AppStart.withServer { server ->
        AppStart.logIn(server.gatewayUrl())
        // launch gives an activity controller; get returns the activity it built, cast so
        // supportActionBar and the fragment manager can be read.
        val activity = AppStart.launch().get() as AppCompatActivity
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawerLayout)!!
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        // The host fragment; the primary navigation fragment of its child fragment manager is the
        // destination currently shown, and is used below to check that each screen has a view.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // on the dashboard the toolbar's button opens the drawer; back closes it
        assertEquals(context.getString(R.string.screen_dashboard_title), activity.supportActionBar!!.title.toString())
        // onSupportNavigateUp stands for tapping the toolbar's button; settle then steps the slide
        // until the drawer is open.
        activity.onSupportNavigateUp()
        settle(drawer, open = true)
        // Back must close the open drawer rather than leave the activity, and settle asserts it is
        // closed.
        activity.onBackPressed()
        settle(drawer, open = false)
        val menu = activity.findViewById<android.view.View>(R.id.drawer_menu_fragment)!!
        // For each entry the loop opens the drawer, taps the entry by its title and waits for the
        // drawer to close. It then checks the destination id, that the shown fragment has a view,
        // and that the toolbar title equals the destination's label. item.name is every
        // assertion's message, so a failure names the entry.
        for (item in MainMenuItem.values()) {
            // false skips the animation, so the entry can be tapped at once.
            drawer.openDrawer(GravityCompat.START, false)
            assertTrue(item.name, AppStart.tap(menu, context.getString(item.titleRes)))
            settle(drawer, open = false)
            assertEquals(item.name, item.targetNavId, navController.currentDestination!!.id)
            assertNotNull(item.name, host.childFragmentManager.primaryNavigationFragment!!.view)
            assertEquals(item.name, navController.currentDestination!!.label.toString(), activity.supportActionBar!!.title.toString())
        }
        // The bottom menu's texts must be exactly the dashboard title and then the verlauf title,
        // in that order.
        val bottomMenu = activity.findViewById<android.view.View>(R.id.navBarBottom)!!
        assertEquals(listOf(R.string.screen_dashboard_title, R.string.screen_verlauf_title).map { context.getString(it) },
            AppStart.texts(bottomMenu))
        assertTrue(AppStart.tap(bottomMenu, context.getString(R.string.screen_verlauf_title)))
        // The destination is read only after idle, so the navigation that the tap started has run.
        AppStart.idle()
        assertEquals(R.id.nav_verlauf, navController.currentDestination!!.id)
        // Finding upperChart in the activity shows that the verlauf screen's layout is attached.
        assertNotNull(activity.findViewById<android.view.View>(R.id.upperChart))
        assertTrue(AppStart.tap(bottomMenu, context.getString(R.string.screen_dashboard_title)))
        AppStart.idle()
        assertEquals(R.id.dashboardFragment, navController.currentDestination!!.id)
    }

    @Test
    fun visibleScreenReloadsWhenTheNetworkReturns() = AppStart.withServer { server ->
        server.setNow(java.time.Instant.parse("2026-06-01T10:14:00Z"))
        AppStart.logIn(server.gatewayUrl())
        val controller = AppStart.launch()
        val updated = controller.get().findViewById<TextView>(R.id.titleText)!!
        // Polls until the first load has filled the title text; before keeps that text to compare
        // against.
        AppStart.waitFor { updated.text.isNotEmpty() }
        val before = updated.text.toString()
        // Moving the server's clock on by three hours makes the next load give a different title
        // text, which is how the reload is detected.
        server.setNow(java.time.Instant.parse("2026-06-01T13:14:00Z"))
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The shadow reports an active network; the same Network object is handed to every
        // registered callback.
        val network = cm.activeNetwork!!
        // Calling onLost and then onAvailable on each callback the app registered imitates the
        // connection dropping and coming back.
        shadowOf(cm).networkCallbacks.forEach { it.onLost(network) }
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(network) }
        AppStart.waitFor { updated.text.toString() != before }
        assertNotEquals(before, updated.text.toString())
        // a closed main screen no longer listens to the network
        controller.pause().stop().destroy()
        // The list is empty only if the destroyed activity unregistered its callbacks.
        assertTrue(shadowOf(cm).networkCallbacks.isEmpty())
    }

    @Test
    fun expiredTokenIsRenewedAndAFailedRenewalLogsOutToLogin() = AppStart.withServer { server ->
        AppStart.logIn(server.gatewayUrl())
        // A TokenStore over the same application's KeyValueStore sees the tokens the app saved, so
        // issued is the access token from logIn.
        val tokens = TokenStore(KeyValueStore(context))
        val issued = tokens.accessToken
        // The issued tokens are expired before launch, so the dashboard's load must leave a
        // different access token in the store.
        server.expireAccessTokens()
        val activity = AppStart.launch().get()
        val updated = activity.findViewById<TextView>(R.id.titleText)!!
        AppStart.waitFor { updated.text.isNotEmpty() }
        assertNotEquals(issued, tokens.accessToken)
        // The session is revoked; the next installation sync of any screen (each gets its own
        // repository from the graph) fails, and MainViewModel logs out.
        tokens.saveTokens("revoked", "revoked")
        // The application is Hilt's GeneratedComponentManager; its component is cast to the
        // generated Dagger class so a repository can be asked for directly.
        val graph = (context as GeneratedComponentManager<*>).generatedComponent() as DaggerAppComponent.AppComponentImpl
        // updateStore with two nulls starts an installation sync, which fails with the revoked
        // tokens stored above.
        graph.installationRepository().updateStore(null, null)
        // The logout starts LoginActivity asynchronously, so the application's started-activity
        // queue is polled before the intent is taken off it.
        AppStart.waitFor { shadowOf(context).peekNextStartedActivity() != null }
        val login = shadowOf(context).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // assertEquals on the whole flags value allows exactly CLEAR_TASK together with NEW_TASK
        // and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, login.flags)
        assertFalse(tokens.hasTokens())
    }

    /** Runs the drawer's slide (Robolectric draws no frames, which would run it). */
    private fun settle(drawer: DrawerLayout, open: Boolean) {
        // waitFor repeats this block, and each computeScroll advances the drawer's slide by one
        // step. Requiring both open and visible to match waits until the slide has fully ended,
        // not just until the state changes.
        AppStart.waitFor {
            drawer.computeScroll()
            drawer.isDrawerOpen(GravityCompat.START) == open && drawer.isDrawerVisible(GravityCompat.START) == open
        }
        assertEquals(open, drawer.isDrawerOpen(GravityCompat.START))
    }
}
