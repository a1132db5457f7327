/*
 * Runs the delete-data view model under Robolectric against a stub server and counts rows in the
 * local SQLite tables. setUp starts the server, sets the pvplus platform and gateway URL
 * properties to its addresses, logs in over plain HTTP and saves the returned token pair in the
 * app's token store. The test then syncs installations through a gateway client that carries the
 * auth interceptor, inserts one dashboard row, and drives cancel and then confirm.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import com.jakewharton.threetenabp.AndroidThreeTen
import de.bravara.pvplus.R
import de.bravara.pvplus.SolarPlusApp
import de.bravara.pvplus.jamitlabs.ui.deleteData.DeleteDataViewModel
import de.bravara.pvplus.stubserver.StubServer
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The dialog that deletes the local data: its two buttons (the screen itself: MainScreensTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = TechnicalDataTest.App::class)
class TechnicalDataTest {
    class App : SolarPlusApp()

    private val app = RuntimeEnvironment.getApplication() as App
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        AndroidThreeTen.init(app)
        // Port 0 lets the server take a free port, which is why both URLs are read back from it.
        server = StubServer.start(0)
        System.setProperty("pvplus.platformUrl", server.baseUrl())
        System.setProperty("pvplus.gatewayUrl", server.gatewayUrl())
        val body = RequestBody.create(MediaType.parse("application/json"), """{"username":"anna.sonnenschein@example.org","password":"Sonne-2024!"}""")
        val login = JSONObject(OkHttpClient().newCall(Request.Builder().url(server.gatewayUrl() + "auth/login").post(body).build()).execute().body()!!.string())
        app.serviceLocator.tokenStore.saveTokens(login.getString("token"), login.getString("refreshToken"))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun confirmingEmptiesTheLocalTablesAndCancellingLeavesThem() {
        val components = AppComponentsImpl(app)
        val gateway = NetworkModule2().provideEndpoints()
            .buildGatewayRetrofit(okhttp3.OkHttpClient.Builder().addInterceptor(NetworkModule2().authInterceptor(app)))
        val installations = InstallationRepositoryImpl(app, gateway.create(InstallationApiService::class.java), components.getInstallationDao())
        var synced = false
        // The fetch completes asynchronously; onSuccess flips the flag and loopUntil pumps the
        // main looper until it does, so the Installation table is filled before the view model is
        // built.
        installations.fetchInstallation(true).subscribeSingle(onSuccess = { synced = true })
        loopUntil { synced }
        components.getDashboardDao().insert(DashboardCurrentEntity())
        val model = DeleteDataViewModel(ResourceProviderImpl(app), components, installations)
        val events = mutableListOf<UiEvent>()
        model.uiEvents.observeForever { events.add(it) }

        model.dismiss()
        loopUntil { events.isNotEmpty() }
        // After dismiss, both tables keep their rows: the one inserted dashboard row and the two
        // installations the sync stored.
        assertEquals(1, count("DashboardCurrent"))
        assertEquals(2, count("Installation"))

        model.clearData()
        // Dismiss gave one event and confirming gives two more, so events[1] is the first event
        // from clearData and must be the success snackbar.
        loopUntil { events.size == 3 }
        assertEquals(app.getString(R.string.delete_data_dialog_success), (events[1] as SnackbarEvent).message)
        assertEquals(0, count("DashboardCurrent"))
        assertEquals(0, count("Installation"))
    }

    /**
     * Opens the database file read-only on each call; use closes the cursor and the connection
     * even when the query fails.
     */
    private fun count(table: String): Int =
        SQLiteDatabase.openDatabase(app.getDatabasePath("pvplus.db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); it.getInt(0) }
        }

    /**
     * Checks the condition, then idles the Robolectric main looper and sleeps 10 ms, so queued
     * main-thread work runs; it fails with "timed out" after 20 seconds.
     */
    private fun loopUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
