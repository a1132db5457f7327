/*
 * Tests DashboardViewModel and its repositories against the stub server, with the server clock
 * pinned and a fresh in-memory Room database for each test. Requests go through Retrofit services
 * whose interceptor records every URL in requests and adds the bearer token, so tests can check
 * what the model asked for. The model is activated and asked for values. The test then pumps the
 * main looper until the expected state appears and compares it with the JSON the server returns to
 * a direct GET. Other tests cover a stopped server, a wallbox value in kilowatts, a composite
 * error, and installation syncs against a user with no installations.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.room.Room
import com.jakewharton.threetenabp.AndroidThreeTen
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import de.bravara.pvplus.R
import de.bravara.pvplus.data.commons.moshiadapter.InstantAdapter
import de.bravara.pvplus.jamitlabs.persistense.AppDatabase
import de.bravara.pvplus.jamitlabs.ui.dashboard.DashboardViewModel
import de.bravara.pvplus.jamitlabs.data.api.dashboard.models.DashboardResponse
import de.bravara.pvplus.stubserver.StubServer
import io.reactivex.exceptions.CompositeException
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/** The dashboard's view model against the stand-in server: installation, values, toggle, errors. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    private lateinit var db: AppDatabase
    private val moshi = Moshi.Builder().add(InstantAdapter()).add(KotlinJsonAdapterFactory()).build()
    private val requests = mutableListOf<okhttp3.HttpUrl>()

    @Before
    fun setUp() {
        AndroidThreeTen.init(app)
        server = StubServer.start(0)
        // With the clock pinned, the model's request and the test's own GET below are answered for
        // the same moment.
        server.setNow(java.time.Instant.parse("2026-06-01T10:14:00Z"))
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun tearDown() {
        server.stop()
        db.close()
    }

    @Test
    fun showsTheServersCurrentAndTodayValuesAndCachesThem() {
        val token = login()
        val model = dashboard(api(server.gatewayUrl(), token))
        model.isActive = true
        model.getDashboardValues()
        // Four current values are expected; index 0 is compared with the served generation and
        // index 2 with consumption.
        loopUntil { model.getNowValues().get()!!.size == 4 }

        val served = JSONObject(get("installations/inst-1/dashboard", token))
        val now = served.getJSONObject("aktuell")
        val shown = model.getNowValues().get()!!
        assertEquals(now.getJSONObject("stromerzeugung").getDouble("wert"), shown[0].value.value, 0.001)
        assertEquals(now.getJSONObject("stromverbrauch").getDouble("wert"), shown[2].value.value, 0.001)
        // Autarky is compared as text: the served percentage, wrapped in Measurement2 with
        // PercentUnit and passed through format2, must equal the flower's main value.
        assertEquals(Measurement2(now.getJSONObject("autarkie").getDouble("wert"), PercentUnit).format2(), model.getFlowerData().mainValue.get())
        assertTrue(model.getTitle().get()!!.endsWith("Version 3.14.1"))
        assertEquals(false, model.getShowNoConnection().get())
        // asked for the installation's wallbox
        assertEquals("wb-1", requests.last { it.encodedPath().endsWith("/dashboard") }.queryParameter("wallboxIds"))

        // Switching the toggle off brings today's values into play, and the first of them must
        // equal the generation served for today.
        model.selectToggle(false)
        assertEquals(false, model.toggleState.get())
        val today = served.getJSONObject("heute")
        assertEquals(today.getJSONObject("stromerzeugung").getDouble("wert"), model.getTodayValues().get()!![0].value.value, 0.001)

        // Querying the DashboardCurrent table directly shows that the current generation was
        // cached in the row with id 1.
        db.openHelper.readableDatabase.query("SELECT generation_value FROM DashboardCurrent WHERE id = 1").use {
            assertTrue(it.moveToFirst())
            assertEquals(now.getJSONObject("stromerzeugung").getDouble("wert"), it.getDouble(0), 0.001)
        }
    }

    @Test
    fun showsTheNoConnectionStateWhenTheServerIsGone() {
        val token = login()
        // Stopping the server after login leaves a valid token but nothing to answer it, so every
        // dashboard request fails.
        server.stop()
        val model = dashboard(api(server.gatewayUrl(), token))
        model.isActive = true
        model.getDashboardValues()
        loopUntil { model.getShowNoConnection().get() }

        // The failure shows the general error subtitle, leaves retry off and keeps the list of
        // current values empty.
        assertEquals(app.getString(R.string.dialog_err_subtitle_general), model.messages.get())
        assertEquals(false, model.retryAction.get())
        assertTrue(model.getNowValues().get()!!.isEmpty())
    }

    @Test
    fun aWallboxValueInKilowattsIsRefusedAndACompositeOfFailuresShowsTheGeneralError() {
        val token = login()
        val served = JSONObject(get("installations/inst-1/dashboard", token))
        // The served dashboard is changed to give the wallbox a value in kW before it is parsed
        // into a DashboardResponse.
        served.getJSONObject("aktuell").put("wallbox", JSONObject().put("wert", 3.7).put("einheit", "kW"))
        val response = moshi.adapter(DashboardResponse::class.java).fromJson(served.toString())!!
        // DashboardMapper.map must throw IllegalArgumentException; if it returns, the next line
        // fails the test.
        try {
            DashboardMapper.map(response)
            throw AssertionError("a wallbox value in kW is not read as watts")
        } catch (expected: IllegalArgumentException) {
        }

        val events = mutableListOf<UiEvent>()
        val model = dashboard(api(server.gatewayUrl(), token))
        // Two IOExceptions wrapped in one CompositeException must produce exactly one snackbar
        // event with the general error, plus the general subtitle.
        model.showGeneralOrNoInternetError(CompositeException(java.io.IOException("a"), java.io.IOException("b")), { events.add(it) }, false)
        assertEquals(app.getString(R.string.snackbar_error_general), (events.single() as SnackbarEvent).message)
        assertEquals(app.getString(R.string.dialog_err_subtitle_general), model.messages.get())
    }

    @Test
    fun aSyncWithoutInstallationsOnTheServerSucceedsAndSelectsNone() {
        // The data file's first user gets an empty installation list, and the result is written to
        // a temporary file that a second server starts from.
        val data = JSONObject(java.io.File("stubs/server/data.json").readText())
        data.getJSONArray("users").getJSONObject(0).put("installations", org.json.JSONArray())
        val file = java.io.File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        val empty = StubServer.start(0, file.toPath())
        // Runs updateStore against the given server and waits. Success stores true; a failure
        // stores its Throwable, which then fails the comparison with true.
        fun sync(server: StubServer) {
            var result: Any? = null
            InstallationRepositoryImpl(app, api(server.gatewayUrl(), login(server)), db.installationDao())
                .updateStore({ result = true }, { result = it })
            loopUntil { result != null }
            assertEquals(true, result)
        }
        try {
            sync(empty)
            assertTrue(db.installationDao().getItems().blockingGet().isEmpty())
            // A full sync between two empty ones shows that an empty answer leaves the stored
            // installations in place but marks each one unselected, which gives listOf(false,
            // false).
            sync(server)
            sync(empty)
            assertEquals(listOf(false, false), db.installationDao().getItems().blockingGet().map { it.isSelected })
        } finally {
            empty.stop()
        }
    }

    /**
     * Wires the model with the given installation API, while its login repository uses an empty
     * token; every repository shares the test database.
     */
    private fun dashboard(api: InstallationApiService): DashboardViewModel {
        val resources = ResourceProviderImpl(app)
        return DashboardViewModel(
            app, resources, LoginRepository(service(server.gatewayUrl(), "", LoginApiService::class.java), TokenStore(KeyValueStore(app))), InstallationRepositoryImpl(app, api, db.installationDao()),
            DashboardRepository(api, db.dashboardDao()), MeasurementFormatter(), DateFormatter(resources), ServiceLocator(app)
        )
    }

    /**
     * Defaults to the test's own server, but sync passes the second server so that its token comes
     * from that server.
     */
    private fun login(server: StubServer = this.server): String {
        val body = RequestBody.create(MediaType.parse("application/json"), """{"username":"anna.sonnenschein@example.org","password":"Sonne-2024!"}""")
        val response = OkHttpClient().newCall(Request.Builder().url(server.gatewayUrl() + "auth/login").post(body).build()).execute()
        return JSONObject(response.body()!!.string()).getString("token")
    }

    private fun get(path: String, token: String): String = OkHttpClient().newCall(
        Request.Builder().url(server.gatewayUrl() + path).header("Authorization", "Bearer $token").build()
    ).execute().body()!!.string()

    private fun api(url: String, token: String): InstallationApiService = service(url, token, InstallationApiService::class.java)

    /**
     * Builds a Retrofit service for any interface. The interceptor records the URL before
     * proceeding, so requests that then fail are recorded too.
     */
    private fun <S> service(url: String, token: String, type: Class<S>): S {
        val client = OkHttpClient.Builder().addInterceptor {
            requests.add(it.request().url())
            it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        return Retrofit.Builder().baseUrl(url).client(client).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(type)
    }

    /**
     * Tests the condition first, runs the pending main-thread tasks, sleeps 10 ms, and throws
     * IllegalStateException after 20 s.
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
