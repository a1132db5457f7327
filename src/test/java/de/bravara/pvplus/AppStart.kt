package de.bravara.pvplus

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.robolectric.RuntimeEnvironment
import de.bravara.pvplus.stubserver.StubServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import unnamed.KeyValueStore
import unnamed.TokenStore

/**
 * Starts the app the way Android does: the manifest's Application (Robolectric makes it), then the
 * launcher activity, following the activities it starts; against the stub server.
 */
object AppStart {
    fun <T> withServer(block: (StubServer) -> T): T {
        val server = StubServer.start(0)
        System.setProperty("pvplus.platformUrl", server.baseUrl())
        System.setProperty("pvplus.gatewayUrl", server.gatewayUrl())
        try {
            return block(server)
        } finally {
            server.stop()
        }
    }

    /** Accepts the privacy terms and logs the test user in at the server; gives the HTTP status. */
    fun logIn(gatewayUrl: String): Int {
        val store = KeyValueStore(RuntimeEnvironment.getApplication())
        store.putString("datenschutz_accepted", "yes")
        val body = RequestBody.create(MediaType.parse("application/json"),
            """{"username":"anna.sonnenschein@example.org","password":"Sonne-2024!"}""")
        val answer = OkHttpClient().newCall(Request.Builder().url(gatewayUrl + "auth/login").post(body).build()).execute()
        if (answer.isSuccessful) {
            val tokens = JSONObject(answer.body()!!.string())
            TokenStore(store).saveTokens(tokens.getString("token"), tokens.getString("refreshToken"))
        }
        return answer.code()
    }

    /** Lets the app run (its clock going on by 100 ms a step) until [condition] holds, for at most 20 seconds. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
    }

    /**
     * Launches the launcher activity and returns the activity the app lands on.
     */
    fun launch(): ActivityController<out Activity> {
        val context = RuntimeEnvironment.getApplication()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        var controller = start(launcher)
        while (true) {
            val next = shadowOf(controller.get()).nextStartedActivity ?: return controller
            controller = start(next)
        }
    }

    fun start(intent: Intent): ActivityController<out Activity> {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        idle()
        return controller
    }

    fun idle() {
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Taps the shown text [text] under [view] as a user would: the nearest clickable view around it.
     */
    fun tap(view: View, text: String): Boolean = when {
        view.visibility != View.VISIBLE -> false
        view is TextView && view.text.toString() == text -> {
            var target: View? = view
            while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
            target!!.performClick()
            true
        }
        view is ViewGroup -> (0 until view.childCount).any { tap(view.getChildAt(it), text) }
        else -> false
    }

    /** Pulls [layout] down to refresh, as a finished swipe does (Robolectric runs no gestures). */
    fun pullToRefresh(layout: SwipeRefreshLayout) {
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idle()
    }

    /**
     * The texts of the shown (visible) text views and buttons, top to bottom.
     */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString().ifEmpty { view.hint?.toString() ?: "" }).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
