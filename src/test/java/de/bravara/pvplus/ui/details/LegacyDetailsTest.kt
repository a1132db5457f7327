package de.bravara.pvplus.ui.details

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import de.bravara.pvplus.R
import de.bravara.pvplus.SolarPlusApp
import de.bravara.pvplus.stubserver.StubServer
import de.bravara.pvplus.commons.exceptions.ForceUpdateException
import de.bravara.pvplus.commons.exceptions.NotReachableException
import de.bravara.pvplus.commons.exceptions.UndefinedStatusCodeException
import de.bravara.pvplus.ui.details.rechnungen.RechnungenFragment
import de.bravara.pvplus.ui.details.support.SupportFragment
import de.bravara.pvplus.ui.details.tarif.TarifFragment
import de.bravara.pvplus.ui.details.termine.TermineFragment
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import unnamed.HttpClientFactory
import unnamed.TermineDataSource

/** The legacy detail screens against the stub server, logged in as the data file's user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LegacyDetailsTest.App::class)
class LegacyDetailsTest {
    class App : SolarPlusApp()

    private lateinit var server: StubServer

    @Before
    fun logIn() {
        server = StubServer.start(0)
        System.setProperty("pvplus.platformUrl", server.baseUrl())
        System.setProperty("pvplus.gatewayUrl", server.gatewayUrl())
        val body = RequestBody.create(MediaType.parse("application/json"),
            """{"username":"anna.sonnenschein@example.org","password":"Sonne-2024!"}""")
        val answer = OkHttpClient().newCall(Request.Builder().url(server.gatewayUrl() + "auth/login").post(body).build()).execute()
        val tokens = JSONObject(answer.body()!!.string())
        app().serviceLocator.tokenStore.saveTokens(tokens.getString("token"), tokens.getString("refreshToken"))
    }

    @After
    fun stop() = server.stop()

    private fun app() = org.robolectric.RuntimeEnvironment.getApplication() as SolarPlusApp

    private fun show(fragment: Fragment): ActivityController<FragmentActivity> {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return controller
    }

    private fun rows(list: RecyclerView, count: Int): List<View> {
        val end = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    @Test
    fun appointmentsAreGroupedByYearWithReachedOnesMarked() {
        val fragment = TermineFragment()
        show(fragment)
        val rows = rows(fragment.requireView().requireViewById(R.id.termineList), 8)
        assertEquals(listOf("2023", "02.03.2023", "12.04.2023", "20.04.2023", "2025", "10.03.2025", "2027", "15.04.2027"),
            rows.map { if (it is TextView) it.text.toString() else it.text(R.id.terminDate) })
        assertEquals("Montage", rows[2].text(R.id.terminTitle))
        assertEquals(View.VISIBLE, rows[2].requireViewById<View>(R.id.terminReached).visibility)
        assertEquals(View.INVISIBLE, rows[7].requireViewById<View>(R.id.terminReached).visibility)
    }

    @Test
    fun appointmentsShowTheErrorStateWhenTheServerIsDown() {
        server.stop()
        val fragment = TermineFragment()
        show(fragment)
        val error = fragment.requireView().requireViewById<View>(R.id.termineError)
        val end = System.currentTimeMillis() + 10_000
        while (error.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(View.VISIBLE, error.visibility)
    }

    @Test
    fun invoicesAreListedAndChoosingOneOpensItsLink() {
        val fragment = RechnungenFragment()
        val controller = show(fragment)
        val rows = rows(fragment.requireView().requireViewById(R.id.rechnungenList), 4)
        assertEquals(listOf("01.11.2026", "15.01.2026", "15.01.2025", "01.05.2024"), rows.map { it.text(R.id.rechnungDate) })
        assertEquals("RECHNUNG", rows[0].text(R.id.rechnungType))
        rows[0].performClick()
        val intent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.dataString!!.startsWith(server.baseUrl() + "v3/documents/35/file?sig="))
    }

    @Test
    fun tariffShowsTheContractsTariffAndParameters() {
        val fragment = TarifFragment()
        show(fragment)
        val view = fragment.requireView()
        val end = System.currentTimeMillis() + 10_000
        while (view.text(R.id.tarifName).isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("PV+ Basis", "0,32 €/kWh", "0,27 €/kWh", "2", "9,90 €/Monat", "ja", "500", "15,00 €/Monat"),
            listOf(R.id.tarifName, R.id.tarifWorkingPrice, R.id.tarifWorkingPriceOffpeak, R.id.tarifStep, R.id.tarifBaseFee,
                R.id.contractServiceContract, R.id.contractSavingGuarantee, R.id.contractServiceFee).map { view.text(it) })
    }

    @Test
    fun failedPlatformAnswersBecomeTheAppsExceptions() {
        val api = HttpClientFactory.create(app()).service(TermineDataSource.TermineApi::class.java)
        assertThrows(UndefinedStatusCodeException::class.java) { api.getAppointments("C-9999").blockingGet() }
        server.setFlags(true, false)
        assertThrows(ForceUpdateException::class.java) { api.getAppointments("C-1001").blockingGet() }
        server.setFlags(false, true)
        assertThrows(NotReachableException::class.java) { api.getAppointments("C-1001").blockingGet() }
        server.stop()
        assertThrows(NotReachableException::class.java) { api.getAppointments("C-1001").blockingGet() }
    }

    @Test
    fun supportEntriesOpenTheirIntents() {
        val fragment = SupportFragment()
        val controller = show(fragment)
        val rows = rows(fragment.requireView().requireViewById(R.id.supportLinks), 3)
        val started = rows.map {
            it.performClick()
            shadowOf(controller.get()).nextStartedActivity
        }
        assertEquals(listOf(Intent.ACTION_DIAL, Intent.ACTION_SENDTO, Intent.ACTION_VIEW), started.map { it.action })
        assertEquals(listOf("tel:+49 721 0000000", "mailto:support@example.org", "https://www.example.org/support"), started.map { it.dataString })
    }
}
