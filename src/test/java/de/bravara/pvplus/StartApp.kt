package de.bravara.pvplus

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command (`mvn -q test -Dtest=StartApp`): starts the stub server and the app
 * and prints the screen the app lands on.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() = AppStart.withServer { server ->
        val activity = AppStart.launch().get()
        println("Server: ${server.baseUrl()}")
        println("Screen: ${activity.javaClass.simpleName}")
        AppStart.texts(activity.window.decorView).forEach { println("  $it") }
    }
}
