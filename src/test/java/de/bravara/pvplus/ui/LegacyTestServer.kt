package de.bravara.pvplus.ui

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.jakewharton.threetenabp.AndroidThreeTen
import de.bravara.pvplus.SolarPlusApp
import de.bravara.pvplus.stubserver.StubServer
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.Instant

/** The app's Application for the legacy screens' tests (the manifest names none yet). */
class LegacyTestApp : SolarPlusApp() {
    override fun onCreate() {
        super.onCreate()
        AndroidThreeTen.init(this)
    }
}

/**
 * The stub server for the legacy screens' tests, with the app pointed at it and logged in as the
 * data file's customer; and a host activity for one fragment.
 */
class LegacyTestServer {
    val server: StubServer = StubServer.start(0)
    private val http = OkHttpClient()
    private var token = ""

    init {
        server.setNow(Instant.now())
        System.setProperty("pvplus.platformUrl", server.baseUrl())
        System.setProperty("pvplus.gatewayUrl", server.gatewayUrl())
        val login = JSONObject(call(server.gatewayUrl() + "auth/login",
            """{"username":"anna.sonnenschein@example.org","password":"Sonne-2024!"}"""))
        token = login.getString("token")
        SolarPlusApp.from(RuntimeEnvironment.getApplication())
            .serviceLocator.tokenStore.saveTokens(token, login.getString("refreshToken"))
    }

    /** A platform answer, asked directly (not through the app). */
    fun get(path: String): String = call(server.baseUrl() + path, null)

    private fun call(url: String, json: String?): String {
        val request = Request.Builder().url(url).header("Authorization", "Bearer $token")
        if (json != null) request.post(RequestBody.create(MediaType.get("application/json"), json))
        http.newCall(request.build()).execute().use { return it.body()!!.string() }
    }

    fun stop() = server.stop()

    companion object {
        fun <F : Fragment> show(fragment: F): F {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            return fragment
        }

        /** Runs the main looper (and its clock) until [done] holds, for up to 20 s. */
        fun await(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 20_000
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
            }
        }
    }
}
