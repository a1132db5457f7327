/*
 * Tests the course cache. CourseRepositoryImpl fetches points through a Retrofit
 * InstallationApiService, stores them in an in-memory Room database and serves them back as
 * observed courses. Each test gets a fresh stub server and a fresh database. The repositories are
 * built only once the installation repository has yielded an installation, because fetches, saves
 * and reads all use courses.installation. Asynchronous work is driven by pumping the Robolectric
 * main looper in loopUntil, which gives up after twenty seconds.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.room.EmptyResultSetException
import androidx.room.Room
import com.jakewharton.threetenabp.AndroidThreeTen
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import de.bravara.pvplus.data.commons.moshiadapter.InstantAdapter
import de.bravara.pvplus.domain.commons.Timeperiod
import de.bravara.pvplus.jamitlabs.persistense.AppDatabase
import de.bravara.pvplus.stubserver.StubServer
import io.reactivex.Single
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit
import de.bravara.pvplus.jamitlabs.ui.course.CourseChartDayViewModel
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/** The course cache behind the Verlauf pages: gateway -> Room -> observed course. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CourseRepositoryTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    private lateinit var db: AppDatabase
    private lateinit var courses: CourseRepositoryImpl

    @Before
    fun setUp() {
        AndroidThreeTen.init(app)
        server = StubServer.start(0)
        // allowMainThreadQueries lets cached() and the DAO calls run blocking on the test thread
        // without Room refusing them.
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun tearDown() {
        server.stop()
        db.close()
    }

    private fun repositories(api: InstallationApiService) {
        courses = CourseRepositoryImpl(InstallationRepositoryImpl(app, api, db.installationDao()), api, db.courseDao())
        // courses.installation stays null until the installation repository has delivered one, and
        // every later step dereferences it with !!.
        loopUntil { courses.installation != null }
    }

    @Test
    fun dayPageLoadsTheServersCourseIntoTheCacheAndShowsItAgainWithoutTheServer() {
        repositories(loggedInApi())
        var error: Throwable? = null
        var finished = false
        // The third argument reports whether the fetch is running, so the fetch counts as finished
        // when it reports false; any error ends the wait as well.
        courses.fetchCourses(Timeperiod.DAY, Instant.now().toString(), { running -> if (!running) finished = true }, { error = it }, null, null)
        loopUntil { finished || error != null }
        assertEquals(null, error)
        val shown = courses.observeCourses(Timeperiod.DAY, courses.installation!!).firstWithPoints()
        assertTrue(shown.datapoints.size > 24)
        // Every day point lies on a whole hour, so truncating it to hours leaves it unchanged: a
        // point at 10:00:00 passes, while one at 10:15 would fail.
        assertTrue(shown.datapoints.all { Instant.ofEpochMilli(it.timestamp).truncatedTo(ChronoUnit.HOURS).toEpochMilli() == it.timestamp })
        // Comparing with a sorted copy checks that the observed points already come in ascending
        // time order.
        assertEquals(shown.datapoints.map { it.timestamp }.sorted(), shown.datapoints.map { it.timestamp })

        server.stop()
        // After the server stops, fresh repositories on an unreachable URL with an empty token
        // must still show the same number of points, and these can only come from the Room cache.
        repositories(loggedInApiAt("http://127.0.0.1:9/v1/app/", ""))
        assertEquals(shown.datapoints.size, courses.observeCourses(Timeperiod.DAY, courses.installation!!).firstWithPoints().datapoints.size)
    }

    @Test
    fun aFetchedPointReplacesTheCachedOneAtItsTimeAndNewOnesAreAdded() {
        repositories(selectedInstallationOffline())
        val hour = Instant.now().truncatedTo(ChronoUnit.HOURS)
        // Two points are saved at two hours and at one hour before the current full hour.
        courses.saveCourses(listOf(entry(hour.minusSeconds(7200), 100.0), entry(hour.minusSeconds(3600), 200.0)), Timeperiod.DAY)
        loopUntil { cached(Timeperiod.DAY)?.size == 2 }
        // The row ids of the first save are kept, to show that the second save updates matching
        // rows instead of inserting them again.
        val firstIds = cached(Timeperiod.DAY)!!.map { it.id }
        // This save overlaps at one hour ago, where 250 replaces 200, and adds the current hour,
        // so three rows result (100, 250, 300) and the first two keep their ids.
        courses.saveCourses(listOf(entry(hour.minusSeconds(3600), 250.0), entry(hour, 300.0)), Timeperiod.DAY)
        loopUntil { cached(Timeperiod.DAY)?.size == 3 }
        val points = cached(Timeperiod.DAY)!!
        assertEquals(listOf(100.0, 250.0, 300.0), points.map { it.measurement!!.generation.value })
        assertEquals(firstIds, points.take(2).map { it.id })
    }

    @Test
    fun aCourseIsStaleOnlyWhenItsPeriodsRefreshTimeHasPassed() {
        repositories(selectedInstallationOffline())
        // Both points are ten minutes old, yet that age must count as stale for HOUR and as still
        // fresh for MONTH.
        courses.saveCourses(listOf(entry(Instant.now().minusSeconds(600), 1.0)), Timeperiod.HOUR)
        courses.saveCourses(listOf(entry(Instant.now().minusSeconds(600), 1.0)), Timeperiod.MONTH)
        loopUntil { cached(Timeperiod.HOUR) != null && cached(Timeperiod.MONTH) != null }
        val installation = courses.installation!!
        assertTrue(courses.shouldLoadNewCourse(Timeperiod.HOUR, installation).await())
        assertFalse(courses.shouldLoadNewCourse(Timeperiod.MONTH, installation).await())
    }

    @Test
    fun theDayPagesViewModelShowsTheServersPointsAndTheTextsOfTheSelectedOne() {
        repositories(loggedInApi())
        val res = ResourceProviderImpl(app)
        // The view model gets its own installation repository over a second logged-in API, but it
        // shares the database and the course repository built above.
        val vm = CourseChartDayViewModel(res, InstallationRepositoryImpl(app, loggedInApi(), db.installationDao()), courses, SettingsStoreImpl(app), DateFormatter(res))
        vm.changeTimePeriod(Timeperiod.DAY)
        vm.loadInstallation(Timeperiod.DAY)
        // idleFor moves the main looper's clock on by 100 ms on each turn, so tasks the view model
        // posts with a delay also run.
        loopUntil { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); vm.dataPoints.get()?.isNotEmpty() == true }
        val points = vm.dataPoints.get()!!
        assertEquals(points.sortedBy { it.timestamp }, points)
        // Scrolling to the first point selects it, and the value text must read "Zeitraum: "
        // followed by format3 of that point's time in the model's zone at DAY granularity.
        vm.scroll(points.first())
        assertEquals("Zeitraum: " + DateFormatter(res).format3(points.first().timestamp.atZone(vm.currentZoneId), Timeperiod.DAY), vm.valueText.get())
        assertTrue(vm.dataLoaded.get() && !vm.noConnectionAvailable.get())
    }

    /**
     * Reads the period's row for the selected installation straight from the DAO, sorted by time.
     * Room's EmptyResultSetException, raised while no row exists yet, becomes null so that
     * loopUntil keeps polling.
     */
    private fun cached(period: Timeperiod): List<Datapoint>? = try {
        db.courseDao().observePeriod(period.qualifier, courses.installation!!.installationId).blockingGet().dataPoints.sortedBy { it.timestamp }
    } catch (empty: EmptyResultSetException) {
        null
    }

    /**
     * Builds an entry that carries only a generation value in watts, with all nine aggregations
     * left null.
     */
    private fun entry(time: Instant, generation: Double) = CourseEntry(
        time,
        MeasuringPoint(generation = EnergyValue(generation, PowerUnit.WATT)),
        Aggregations(null, null, null, null, null, null, null, null, null)
    )

    private fun selectedInstallationOffline(): InstallationApiService {
        // The seeded row lets the installation repository find an installation without any server;
        // the API returned afterwards has an empty token and an unreachable URL.
        db.installationDao().replaceItems(listOf(InstallationEntity("inst-1", "SE-1", "GH-1", "Sonnenweg", "12a", "76131", "Karlsruhe", "Europe/Berlin", null, true, 0L)))
        return loggedInApiAt("http://127.0.0.1:9/v1/app/", "")
    }

    private fun loggedInApi(): InstallationApiService {
        // Posts the credentials as JSON to the login endpoint and uses the token field of the
        // answer.
        val body = RequestBody.create(MediaType.parse("application/json"), """{"username":"anna.sonnenschein@example.org","password":"Sonne-2024!"}""")
        val response = OkHttpClient().newCall(Request.Builder().url(server.gatewayUrl() + "auth/login").post(body).build()).execute()
        return loggedInApiAt(server.gatewayUrl(), JSONObject(response.body()!!.string()).getString("token"))
    }

    private fun loggedInApiAt(url: String, token: String): InstallationApiService {
        // The interceptor adds a bearer header to every request, even when the token is empty.
        val client = OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }.build()
        // InstantAdapter handles timestamps, and the reflection-based Kotlin adapter factory
        // handles the rest.
        val moshi = Moshi.Builder().add(InstantAdapter()).add(KotlinJsonAdapterFactory()).build()
        return Retrofit.Builder().baseUrl(url).client(client).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(InstallationApiService::class.java)
    }

    /**
     * Subscribes, pumps until an emitted course has points, then disposes, so that courses emitted
     * empty before the data arrives are skipped.
     */
    private fun io.reactivex.Flowable<Course>.firstWithPoints(): Course {
        var course: Course? = null
        val subscription = subscribe { course = it }
        loopUntil { course?.datapoints?.isNotEmpty() == true }
        subscription.dispose()
        return course!!
    }

    /**
     * Waits for a non-null success value; a failure or a null result leaves it waiting until
     * loopUntil times out.
     */
    private fun <T> Single<T>.await(): T {
        var result: T? = null
        subscribeSingle(onSuccess = { result = it })
        loopUntil { result != null }
        return result!!
    }

    /**
     * Tests the condition first, then runs the pending main-thread tasks and sleeps 10 ms so
     * background threads can move on; after 20 s it throws IllegalStateException with "timed out".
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
