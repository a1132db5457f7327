package de.bravara.pvplus

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The main shell after login: drawer navigation and the refresh when the network returns.
 */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun drawerEntryOpensItsScreenAndClosesTheDrawer() = AppStart.withServer { server ->
        AppStart.logIn(server.gatewayUrl())
        val activity = AppStart.launch().get()
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawerLayout)!!
        drawer.openDrawer(GravityCompat.START, false)
        activity.onBackPressed()
        settle(drawer)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        drawer.openDrawer(GravityCompat.START, false)
        val menu = activity.findViewById<View>(R.id.drawer_menu_fragment)!!
        assertTrue(clickText(menu, context.getString(R.string.screen_datenschutz_title)))
        settle(drawer)
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        assertEquals(R.id.fragmentDatenschutz, navController.currentDestination!!.id)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun visibleRefreshableScreenReloadsWhenTheNetworkReturns() = AppStart.withServer { server ->
        AppStart.logIn(server.gatewayUrl())
        val activity = AppStart.launch().get() as FragmentActivity
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val screen = Probe()
        host.childFragmentManager.beginTransaction().replace(host.id, screen).commitNow()
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork!!
        shadowOf(cm).networkCallbacks.forEach { it.onLost(network) }
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(network) }
        AppStart.idle()
        assertEquals(1, screen.refreshed)
    }

    class Probe : androidx.fragment.app.Fragment(), unnamed.RefreshableFragment {
        var refreshed = 0

        override fun refresh() {
            refreshed++
        }
    }

    /** Runs the drawer's slide (Robolectric draws no frames, which would run it). */
    private fun settle(drawer: DrawerLayout) = AppStart.waitFor {
        drawer.computeScroll()
        !drawer.isDrawerOpen(GravityCompat.START)
    }

    private fun clickText(view: View, text: String): Boolean = when (view) {
        is android.widget.TextView -> if (view.text.toString() == text) {
            var target: View? = view
            while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
            target?.performClick(); true
        } else false
        is android.view.ViewGroup -> (0 until view.childCount).any { clickText(view.getChildAt(it), text) }
        else -> false
    }
}
