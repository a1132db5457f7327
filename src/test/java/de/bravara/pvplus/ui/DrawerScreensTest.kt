/*
 * Runs the drawer's screens end to end. open logs in against the stub server, launches the app and
 * taps the screen's drawer entry, returning the fragment now shown. The savings and gift tests
 * take their expected values straight from the server through platform, using the stored access
 * token, so the screen is compared with the server's own data. open sets the shared fields server,
 * activity and controller, which platform, choose and the account checks read later, so open has
 * to run first in each test.
 */
package de.bravara.pvplus.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.mikephil.charting.charts.BarChart
import de.bravara.pvplus.AppStart
import de.bravara.pvplus.R
import de.bravara.pvplus.stubserver.StubServer
import de.bravara.pvplus.ui.ersparnisse.ErsparnisZeitraumFragment
import de.bravara.pvplus.ui.geschenke.GeschenkeFragment
import de.bravara.pvplus.ui.geschenke.GeschenkeJahrFragment
import de.bravara.pvplus.ui.geschenke.GeschenkeViewModel
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.LocalDate
import unnamed.GeschenkeBinding
import unnamed.KeyValueStore
import unnamed.TokenStore
import unnamed.ViewGeschenkeJahrRowBindingImpl
import unnamed.GeschenkePagerAdapter
import java.time.Instant

/** The drawer's screens, opened as a user does: logged in, from the launcher, by their drawer entry; against the stub server. */
@RunWith(RobolectricTestRunner::class)
class DrawerScreensTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Reads the tokens the app stores; platform uses them for its header, and the tests use them
     * to check the logout.
     */
    private val tokens = TokenStore(KeyValueStore(context))
    /**
     * Set by open; platform and the account checks read its URLs, so they work only after open.
     */
    private lateinit var server: StubServer
    private lateinit var activity: Activity
    /**
     * Kept so the gift test can recreate the activity.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<out Activity>

    /** Logs in, starts the app from its launcher and chooses the drawer entry [title]; gives the screen's fragment. */
    private fun open(server: StubServer, title: Int): Fragment {
        // Stored because platform and the account helper are called without a server argument.
        this.server = server
        // Sets the server's clock to the real current time, so the server and LocalDate.now() in
        // the gift test agree on the current month.
        server.setNow(Instant.now())
        // logIn returns the HTTP status, so a failed login stops the test here instead of in a
        // later step.
        assertEquals(200, AppStart.logIn(server.gatewayUrl()))
        controller = AppStart.launch()
        activity = controller.get()
        return choose(title)
    }

    /** Opens the drawer and chooses its entry [title], as a user does; gives the screen's fragment. */
    private fun choose(title: Int): Fragment {
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawerLayout)!!
        // Opened without animation so the entry can be tapped at once.
        drawer.openDrawer(GravityCompat.START, false)
        assertTrue(AppStart.tap(activity.findViewById(R.id.drawer_menu_fragment)!!, context.getString(title)))
        // computeScroll steps the closing slide, because no frames are drawn; the screen is read
        // once the drawer is closed.
        AppStart.waitFor { drawer.computeScroll(); !drawer.isDrawerOpen(GravityCompat.START) }
        // The primary navigation fragment of the host's child manager is the destination that the
        // tap opened.
        return (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!
    }

    /** A platform answer for the logged-in user, asked directly (not through the app). */
    private fun platform(path: String): String = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + path)
        .header("Authorization", "Bearer " + tokens.accessToken).build()).execute().use { it.body()!!.string() }

    /**
     * The logged-in customer's record; its customerId and contractId build the per-customer paths.
     */
    private fun customer() = JSONObject(platform("v3/customers/"))

    /**
     * Waits until the adapter holds at least count items, then measures and lays the list out at
     * 1080 by 4000 pixels, since a RecyclerView creates child views only during layout. Only the
     * rows that fit into that height come back as children.
     */
    private fun rows(screen: Fragment, list: Int, count: Int): List<View> {
        val view = screen.requireView().findViewById<RecyclerView>(list)!!
        AppStart.waitFor { (view.adapter?.itemCount ?: 0) >= count }
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 4000)
        return (0 until view.childCount).map { view.getChildAt(it) }
    }

    /**
     * Text of the TextView with that id under this view; a missing id throws on the !!.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun savingsPagesShowTheServersSavingsInTheirBarCharts() = AppStart.withServer { server ->
        val savings = open(server, R.string.screen_ersparnisse_title)
        val pager = savings.requireView().findViewById<ViewPager>(R.id.viewPager)!!
        // The savings path for the customer's contract, asking for one entry; the period name is
        // appended for each page.
        val path = customer().let { "v3/customers/${it.getString("customerId")}/contracts/${it.getString("contractId")}/savings?limit=1&period=" }
        // Pager index 0 to 3 corresponds to WOCHE, MONAT, JAHR and GESAMT in that order.
        for ((index, period) in listOf("WOCHE", "MONAT", "JAHR", "GESAMT").withIndex()) {
            pager.currentItem = index
            // The pager keeps neighbouring pages alive, so the page is picked by its view model's
            // period ordinal, which is index + 2 (index 0 needs ordinal 2), and by being resumed.
            fun page() = savings.childFragmentManager.fragments.filterIsInstance<ErsparnisZeitraumFragment>()
                .firstOrNull { it.viewModel.timeperiod.ordinal == index + 2 && it.isResumed }
            // The chart is read only once hasData is true.
            AppStart.waitFor { page()?.viewModel?.hasData?.get() == true }
            val expected = JSONArray(platform(path + period)).getJSONObject(0)
            val bars = page()!!.requireView().findViewById<BarChart>(R.id.chart)!!.data
            // The server's integers are divided by 1000 for the chart, so 12345 becomes 12.345f.
            // The data sets must come in the order produced, community, energy_transfer.
            assertEquals(period, listOf("produced", "community", "energy_transfer").map { expected.getInt(it) / 1000f },
                bars.dataSets.map { it.getEntryForIndex(0).y })
            // The produced label keeps one decimal: 12345 gives "12.3 kWh".
            assertEquals(period, String.format("%.1f kWh", expected.getInt("produced") / 1000.0), page()!!.viewModel.produced.value.get())
        }
    }

    @Test
    fun giftsShowTheMonthsAndTheYearsTotalAndAChosenMonth() = AppStart.withServer { server ->
        val gifts = open(server, R.string.screen_geschenke_title) as GeschenkeFragment
        fun assertShowsTotal(from: LocalDate, end: LocalDate) {
            // The expected text comes from the server, and the view model's text is polled because
            // it loads asynchronously.
            val total = total(from, end)
            AppStart.waitFor { gifts.viewModel.energyText.get() == total }
            assertEquals(total, gifts.viewModel.energyText.get())
        }
        // The first of the current month; the month's total runs from it to the first of the next
        // month, because total leaves end out.
        val month = LocalDate.now().withDayOfMonth(1)
        assertShowsTotal(month, month.plusMonths(1))
        // Moving one page back shows the previous month.
        gifts.binding.viewPager.currentItem--
        assertShowsTotal(month.minusMonths(1), month)

        // The first of January of that year.
        val year = month.withDayOfYear(1)
        // The year button switches the mode to YEAR, and the total then covers the whole year.
        gifts.binding.yearButton.performClick()
        assertShowsTotal(year, year.plusYears(1))
        assertEquals(GeschenkeViewModel.Period.YEAR, gifts.viewModel.mode.get())

        val pager = gifts.binding.viewPager
        // getPage gives the fragment at the current pager position, which after the switch is the
        // year page.
        val yearPage = (pager.adapter as GeschenkePagerAdapter).getPage(pager.currentItem) as GeschenkeJahrFragment
        // The binding is found from the year page's view. Clicking the first cell of its first row
        // must select January, as the title check below confirms.
        val firstRow = DataBindingUtil.getBinding<GeschenkeBinding>(yearPage.requireView())!!.firstRow as ViewGeschenkeJahrRowBindingImpl
        firstRow.cells[0].monthText.performClick()
        assertShowsTotal(year, year.plusMonths(1))
        assertEquals(GeschenkeViewModel.Period.MONTH, gifts.viewModel.mode.get())
        // The title is geschenk_title and the month name joined by one space.
        assertEquals(context.getString(R.string.geschenk_title) + " Januar", gifts.viewModel.title.get())

        // the system recreates the screen (a rotation, say): its pages come back and show the month's total
        controller.recreate()
        // idle lets the recreated activity restore its fragments before they are looked up.
        AppStart.idle()
        // The recreated screen holds a new fragment, and it must show the current month's total,
        // not the January chosen before.
        val again = (controller.get() as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as GeschenkeFragment
        val total = total(month, month.plusMonths(1))
        AppStart.waitFor { again.viewModel.energyText.get() == total }
        assertEquals(total, again.viewModel.energyText.get())
    }

    /** The sum the server gives for the days from [from] until [end], as the app shows it. */
    private fun total(from: LocalDate, end: LocalDate): String {
        // The server's to date is passed as end minus one day, so a month's range ends on its own
        // last day rather than on the first of the next month.
        val transfers = JSONArray(platform("v3/customers/${customer().getString("customerId")}/energy-transfers?from=$from&to=${end.minusDays(1)}"))
        // Sums amount over every transfer and shows it in kWh with one decimal: amounts of 2500
        // and 1300 give "3.8 kWh".
        return String.format("%.1f kWh", (0 until transfers.length()).sumOf { transfers.getJSONObject(it).getInt("amount") } / 1000.0)
    }

    @Test
    fun tariffShowsTheContractsTariffAndParameters() = AppStart.withServer { server ->
        val view = open(server, R.string.screen_tarif_title).requireView()
        // The tariff name appearing is taken as the sign that the contract has loaded.
        AppStart.waitFor { view.text(R.id.tarifName).isNotEmpty() }
        // Eight fields, compared in the order the ids are listed, with prices as the app formats
        // them.
        assertEquals(listOf("PV+ Basis", "0,32 €/kWh", "0,27 €/kWh", "2", "9,90 €/Monat", "ja", "500", "15,00 €/Monat"),
            listOf(R.id.tarifName, R.id.tarifWorkingPrice, R.id.tarifWorkingPriceOffpeak, R.id.tarifStep, R.id.tarifBaseFee,
                R.id.contractServiceContract, R.id.contractSavingGuarantee, R.id.contractServiceFee).map { view.text(it) })
    }

    @Test
    fun appointmentsAreGroupedByYearWithReachedOnesMarked() = AppStart.withServer { server ->
        val rows = rows(open(server, R.string.screen_termine_title), R.id.termineList, 8)
        // Headers are plain TextViews and appointments are layouts with a date field, so the map
        // reads either kind; each year's header comes before its appointments.
        assertEquals(listOf("2023", "02.03.2023", "12.04.2023", "20.04.2023", "2025", "10.03.2025", "2027", "15.04.2027"),
            rows.map { if (it is TextView) it.text.toString() else it.text(R.id.terminDate) })
        assertEquals("Montage", rows[2].text(R.id.terminTitle))
        // Row 2 is marked as reached; row 7's marker is INVISIBLE, which keeps its space, rather
        // than GONE.
        assertEquals(View.VISIBLE, rows[2].findViewById<View>(R.id.terminReached)!!.visibility)
        assertEquals(View.INVISIBLE, rows[7].findViewById<View>(R.id.terminReached)!!.visibility)
    }

    @Test
    fun invoicesAreListedAndChoosingOneOpensItsDocument() = AppStart.withServer { server ->
        val rows = rows(open(server, R.string.screen_rechnungen_title), R.id.rechnungenList, 4)
        // The invoices are listed newest first.
        assertEquals(listOf("01.11.2026", "15.01.2026", "15.01.2025", "01.05.2024"), rows.map { it.text(R.id.rechnungDate) })
        assertEquals("RECHNUNG", rows[0].text(R.id.rechnungType))
        // Clicking a row starts an ACTION_VIEW intent whose data is the document URL; fetching
        // that URL without an Authorization header must give 200.
        rows[0].performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        val document = OkHttpClient().newCall(Request.Builder().url(intent.dataString!!).build()).execute()
        assertEquals(200, document.code())
    }

    @Test
    fun supportFromTheDrawerAndFromTheLoginScreen() = AppStart.withServer { server ->
        fun intents(screen: Fragment) = rows(screen, R.id.supportLinks, 3).map {
            it.performClick()
            shadowOf(screen.requireActivity()).nextStartedActivity.let { intent -> intent.action + " " + intent.dataString }
        }
        // Both routes must give the same three intents: dial, mail and view.
        val expected = listOf("${Intent.ACTION_DIAL} tel:+49 721 0000000", "${Intent.ACTION_SENDTO} mailto:support@example.org",
            "${Intent.ACTION_VIEW} https://www.example.org/support")
        assertEquals(expected, intents(open(server, R.string.screen_support_title)))

        // With no stored tokens, the launch lands on LoginActivity.
        tokens.clearTokens()
        val login = AppStart.launch().get()
        assertEquals("LoginActivity", login.javaClass.simpleName)
        login.findViewById<View>(R.id.supportText)!!.performClick()
        // Robolectric records the started intent but does not run it, so AppStart.start builds the
        // activity from that intent.
        val host = AppStart.start(shadowOf(login).nextStartedActivity).get() as FragmentActivity
        assertEquals("SupportHostActivity", host.javaClass.simpleName)
        // The support host shows the support fragment in its root container.
        assertEquals(expected, intents(host.supportFragmentManager.findFragmentById(R.id.root)!!))
        host.onBackPressed()
        // Back from the support host starts BootstrapActivity, compared by its short class name.
        assertEquals("BootstrapActivity", shadowOf(host).nextStartedActivity.component!!.shortClassName.substringAfterLast('.'))
    }

    @Test
    fun accountShowsTheCustomerAndDeletingItLeadsBackToLogin() = AppStart.withServer { server ->
        accountShowsTheCustomerAndIsDeleted(open(server, R.string.screen_nutzerkonto_title).requireView())
    }

    /**
     * Shared by the account test and the password test. It needs a logged-in session and a stored
     * installation before it clicks delete.
     */
    private fun accountShowsTheCustomerAndIsDeleted(screen: View) {
        AppStart.waitFor { screen.text(R.id.kontoCustomerId).isNotEmpty() }
        assertEquals("C-1001", screen.text(R.id.kontoCustomerId))
        assertEquals("1EMH0012345678", screen.text(R.id.kontoMeterId))
        // Waits until an installation is stored, so the later count of 0 shows that the deletion
        // removed it.
        AppStart.waitFor { installations() > 0 }

        screen.findViewById<Button>(R.id.deleteAccountButton)!!.performClick()
        // The toast appears asynchronously, so it is polled before its text is compared.
        AppStart.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(context.getString(R.string.account_deleted), ShadowToast.getTextOfLatestToast())
        // The next activity is taken from the application's queue and started by hand.
        val next = AppStart.start(shadowOf(context).nextStartedActivity).get()
        assertEquals("LoginActivity", next.javaClass.simpleName)
        assertTrue(next.findViewById<View>(R.id.loginButton) != null)
        assertEquals(0, installations())
        assertFalse(tokens.hasTokens())
        // A new login is refused with 401, so the account is gone on the server too.
        assertEquals(401, AppStart.logIn(server.gatewayUrl()))
    }

    /** The installations the app keeps on the device. */
    private fun installations() = android.database.sqlite.SQLiteDatabase.openDatabase(context.getDatabasePath("pvplus.db").path, null,
        android.database.sqlite.SQLiteDatabase.OPEN_READONLY).use { android.database.DatabaseUtils.queryNumEntries(it, "Installation") }

    @Test
    fun changePasswordRefusesAWrongCurrentOneAndTakesTheRightOne() = AppStart.withServer { server ->
        val view = open(server, R.string.screen_password_title).requireView()
        val message = view.findViewById<TextView>(R.id.passwortMessage)!!
        // Clears the message first, so waiting for non-empty text waits for this submission's
        // answer and not the previous one.
        fun submit(current: String): String {
            message.text = ""
            view.findViewById<EditText>(R.id.currentPassword)!!.setText(current)
            view.findViewById<EditText>(R.id.newPassword)!!.setText("Neu-Passwort-1")
            view.findViewById<Button>(R.id.changePasswordButton)!!.performClick()
            AppStart.waitFor { message.text.isNotEmpty() }
            return message.text.toString()
        }
        // A wrong current password must leave passwort_wrong in the message.
        assertEquals(context.getString(R.string.passwort_wrong), submit("Falsch-123"))
        assertEquals(context.getString(R.string.passwort_changed), submit("Sonne-2024!"))
        // After the change, a new login through AppStart.logIn is refused with 401.
        assertEquals(401, AppStart.logIn(server.gatewayUrl()))
        // the session that made the change goes on
        accountShowsTheCustomerAndIsDeleted(choose(R.string.screen_nutzerkonto_title).requireView())
    }

    @Test
    fun imprintAndPrivacyPagesFromTheDrawer() = AppStart.withServer { server ->
        val imprint = open(server, R.string.screen_impressum_title).requireView()
        // The shadow WebView records the last URL loaded; the English asset is expected under the
        // test's default locale.
        assertEquals("file:///android_asset/ImpressumEN.html", shadowOf(imprint.findViewById<WebView>(R.id.webView)!!).lastLoadedUrl)
        val privacy = choose(R.string.screen_datenschutz_title).requireView()
        assertEquals("file:///android_asset/DatenschutzEN.html", shadowOf(privacy.findViewById<WebView>(R.id.privacyWebView)!!).lastLoadedUrl)
        // Opened from the drawer, the privacy screen hides its accept button.
        assertEquals(View.GONE, privacy.findViewById<View>(R.id.acceptButton)!!.visibility)
    }
}
