/*
 * Launches the logged-in app against the stub server and checks the screens through the fragment
 * the nav host currently shows and through the application's dependency graph. Expected values
 * come from served(), which asks the server directly with the stored access token, so the tests
 * compare against the server's answer rather than fixed numbers. One test covers the dashboard
 * refresh and drill-down, one the technical data list and its delete dialog, and one switching the
 * selected installation.
 */
package de.bravara.pvplus

import android.view.KeyEvent
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.internal.GeneratedComponentManager
import de.bravara.pvplus.jamitlabs.ui.course.CourseFilter
import de.bravara.pvplus.jamitlabs.ui.dashboard.DashboardFragment
import de.bravara.pvplus.jamitlabs.ui.technicalData.TechnicalDataFragment
import de.bravara.pvplus.stubserver.StubServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import unnamed.ChartSeries
import unnamed.KeyValueStore
import unnamed.TokenStore
import java.time.Instant

/** The dashboard, the technical data and the installation in use, from the launcher against the stub server. */
@RunWith(RobolectricTestRunner::class)
class MainScreensTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Casts the Robolectric application to its generated component, giving the tests the app's
     * storage and installation repository.
     */
    private val graph get() = (context as GeneratedComponentManager<*>).generatedComponent() as DaggerAppComponent.AppComponentImpl

    /** The drill-down picks the course's series for the whole process (ChartSeries); later tests start with all. */
    @After
    fun showAllSeries() = ChartSeries.values().forEach { it.isVisible = true }

    @Test
    fun dashboardShowsTheServersValuesReloadsOnPullAndDrillsDownToTheCourseTab() = AppStart.withServer { server ->
        server.setNow(Instant.parse("2026-06-01T10:14:00Z"))
        // Logging in before launch makes start-up go straight to the main screen.
        AppStart.logIn(server.gatewayUrl())
        val activity = AppStart.launch().get() as FragmentActivity
        val dashboard = shown(activity) as DashboardFragment
        // Four now-values in this observable mark the finished first load.
        val now = dashboard.viewModel.getNowValues()
        AppStart.waitFor { now.get()!!.size == 4 }
        assertEquals(served(server, "inst-1", "stromerzeugung"), now.get()!![0].value.value, 0.001)

        // The server clock moves on three hours, so the served value changes. The test waits for
        // the shown value to differ before comparing it again.
        val before = now.get()!![0].value.value
        server.setNow(Instant.parse("2026-06-01T13:14:00Z"))
        AppStart.pullToRefresh(dashboard.requireView() as SwipeRefreshLayout)
        AppStart.waitFor { now.get()!![0].value.value != before }
        assertEquals(served(server, "inst-1", "stromerzeugung"), now.get()!![0].value.value, 0.001)

        // The first clickable child of the flower container opens the course tab.
        val flower = dashboard.requireView().findViewById<ViewGroup>(R.id.myFlowerContainer)!!
        (0 until flower.childCount).map { flower.getChildAt(it) }.first { it.hasOnClickListeners() }.performClick()
        AppStart.idle()
        assertEquals(R.id.nav_verlauf, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination!!.id)
        // The drill-down passes the generation filter as the selectedCourse argument.
        assertEquals(CourseFilter.GENERATION, shown(activity).requireArguments().get("selectedCourse"))
    }

    @Test
    fun technicalDataFromTheDrawerAndItsDeleteLocalDataDialog() = AppStart.withServer { server ->
        AppStart.logIn(server.gatewayUrl())
        val activity = AppStart.launch().get() as FragmentActivity
        // Opening without animation makes the drawer items tappable at once.
        activity.findViewById<DrawerLayout>(R.id.drawerLayout)!!.openDrawer(GravityCompat.START, false)
        AppStart.tap(activity.findViewById(R.id.drawer_menu_fragment)!!, context.getString(R.string.screen_technicaldata_title))
        // Waits until server data reaches the list before reading its texts.
        AppStart.waitFor { "LFP" in AppStart.texts(shown(activity).requireView()) }
        val list = shown(activity).requireView() as RecyclerView
        assertTrue(AppStart.texts(list).toString(), AppStart.texts(list).containsAll(listOf("10.0 kWh", "LFP")))
        // The loading flag must be cleared once the data is shown.
        assertFalse((shown(activity) as TechnicalDataFragment).viewModel.loading.get())

        // the list's last row, scrolled to
        val delete = context.getString(R.string.delete_data_item)
        // RecyclerView lays out only rows near the visible area, so the last row is scrolled into
        // view before its text is searched.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppStart.waitFor { delete in AppStart.texts(list) }
        assertTrue(AppStart.texts(list).containsAll(listOf("SEE912345678901", delete)))
        assertTrue(AppStart.tap(list, delete))
        AppStart.idle()
        // back closes the dialog; chosen again, it opens anew
        val first = ShadowDialog.getLatestDialog()
        // A full back key press, down then up, closes the dialog.
        first.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        first.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        AppStart.idle()
        assertFalse(first.isShowing)
        // Tapping again opens a new dialog, which getLatestDialog then returns.
        assertTrue(AppStart.tap(list, delete))
        AppStart.idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(AppStart.tap(dialog.window!!.decorView, context.getString(R.string.delete_data_dialog_confirm)))
        val snackbar = { activity.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text) }
        AppStart.waitFor { snackbar() != null }
        assertEquals(context.getString(R.string.delete_data_dialog_success), snackbar()!!.text.toString())
        assertFalse(dialog.isShowing)
        // Confirming the dialog empties the stored installation table.
        assertTrue(graph.storage.get().getInstallationDao().getItems().blockingGet().isEmpty())
    }

    @Test
    fun installationsAreSyncedAndTheSelectedOneServesTheScreens() = AppStart.withServer { server ->
        AppStart.logIn(server.gatewayUrl())
        val first = AppStart.launch()
        AppStart.waitFor { (shown(first.get()) as DashboardFragment).viewModel.getNowValues().get()!!.size == 4 }
        val stored = graph.storage.get().getInstallationDao().getItems().blockingGet()
        // The sync stores both installations with the first one selected.
        assertEquals(listOf("inst-1" to true, "inst-2" to false), stored.map { it.installationId to it.isSelected })

        graph.installationRepository().selectInstallation("inst-2")
        AppStart.waitFor { graph.installationRepository().getInstallation().blockingGet().installationId == "inst-2" }
        // The first activity is torn down before a second launch reads the selection.
        first.pause().stop().destroy()
        val model = (shown(AppStart.launch().get()) as DashboardFragment).viewModel
        AppStart.waitFor { model.getNowValues().get()!!.size == 4 }
        assertEquals("inst-2", model.currentInstallation.installationId)
        // Entry 2 of the now-values is compared with the served stromverbrauch value of inst-2.
        assertEquals(served(server, "inst-2", "stromverbrauch"), model.getNowValues().get()!![2].value.value, 0.001)
        // the dashboard's sync kept the choice, which the other screens read
        assertEquals("inst-2", graph.installationRepository().getInstallation().blockingGet().installationId)
    }

    /**
     * The nav host's primary navigation fragment is the screen currently shown.
     */
    private fun shown(activity: android.app.Activity): Fragment =
        (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!

    /** The server's current value [name] of the installation's dashboard. */
    private fun served(server: StubServer, installation: String, name: String): Double {
        // Uses the access token the app stored, so the request is authorised like the app's own
        // calls.
        val token = TokenStore(KeyValueStore(context)).accessToken
        val request = Request.Builder().url(server.gatewayUrl() + "installations/$installation/dashboard").header("Authorization", "Bearer $token").build()
        val body = OkHttpClient().newCall(request).execute().body()!!.string()
        // Reads the value at aktuell, then [name], then wert in the dashboard answer.
        return JSONObject(body).getJSONObject("aktuell").getJSONObject(name).getDouble("wert")
    }
}
