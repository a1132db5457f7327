package de.bravara.pvplus.ui

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import de.bravara.pvplus.R
import de.bravara.pvplus.SolarPlusApp
import de.bravara.pvplus.stubserver.StubServer
import de.bravara.pvplus.ui.details.passwort.PasswortFragment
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Change password against the stub server, logged in as the data file's user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PasswortFragmentTest.App::class)
class PasswortFragmentTest {
    class App : SolarPlusApp()

    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
        System.setProperty("pvplus.platformUrl", server.baseUrl())
        System.setProperty("pvplus.gatewayUrl", server.gatewayUrl())
    }

    @After
    fun stop() = server.stop()

    /** Logs in at the stub and keeps the tokens as the app does; gives the HTTP status. */
    private fun logIn(password: String): Int {
        val body = RequestBody.create(MediaType.parse("application/json"),
            """{"username":"anna.sonnenschein@example.org","password":"$password"}""")
        val answer = OkHttpClient().newCall(Request.Builder().url(server.gatewayUrl() + "auth/login").post(body).build()).execute()
        if (answer.isSuccessful) {
            val tokens = JSONObject(answer.body()!!.string())
            (RuntimeEnvironment.getApplication() as SolarPlusApp).serviceLocator.tokenStore
                .saveTokens(tokens.getString("token"), tokens.getString("refreshToken"))
        }
        return answer.code()
    }

    @Test
    fun wrongCurrentPasswordIsRefusedAndTheRightOneChangesIt() {
        assertEquals(200, logIn("Sonne-2024!"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PasswortFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        val message = view.requireViewById<TextView>(R.id.passwortMessage)

        fun submit(current: String, new: String): String {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            view.requireViewById<EditText>(R.id.currentPassword).setText(current)
            view.requireViewById<EditText>(R.id.newPassword).setText(new)
            view.requireViewById<Button>(R.id.changePasswordButton).performClick()
            val end = System.currentTimeMillis() + 10_000
            do {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            } while (message.text.isEmpty() && System.currentTimeMillis() < end)
            return message.text.toString()
        }

        assertEquals(activity.getString(R.string.passwort_wrong), submit("Falsch-123", "Neu-Passwort-1"))
        assertEquals(activity.getString(R.string.passwort_changed), submit("Sonne-2024!", "Neu-Passwort-1"))
        assertEquals(401, logIn("Sonne-2024!"))
        assertEquals(200, logIn("Neu-Passwort-1"))
    }
}
