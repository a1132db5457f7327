package de.bravara.pvplus.ui.geschenke

import androidx.databinding.DataBindingUtil
import de.bravara.pvplus.R
import de.bravara.pvplus.ui.LegacyTestApp
import de.bravara.pvplus.ui.LegacyTestServer
import de.bravara.pvplus.ui.LegacyTestServer.Companion.await
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate
import unnamed.GeschenkeBinding
import unnamed.ViewGeschenkeJahrRowBindingImpl
import unnamed.mf0

@RunWith(RobolectricTestRunner::class)
@Config(application = LegacyTestApp::class)
class GeschenkeFragmentTest {
    private lateinit var server: LegacyTestServer

    @Before
    fun setUp() {
        server = LegacyTestServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun monthViewShowsTheCurrentMonthsTotal() {
        val gifts = LegacyTestServer.show(GeschenkeFragment())
        val today = LocalDate.now()
        val expected = total(today.withDayOfMonth(1), today.withDayOfMonth(today.lengthOfMonth()))
        await { gifts.viewModel.energyText.get() == expected }
        assertEquals(GeschenkeViewModel.Period.MONTH, gifts.viewModel.mode.get())
    }

    @Test
    fun yearViewShowsTheYearAndOpensAChosenMonth() {
        val gifts = LegacyTestServer.show(GeschenkeFragment())
        val year = LocalDate.now().withDayOfYear(1)
        await { gifts.viewModel.energyText.get() != null }

        gifts.binding.yearButton.performClick()
        await { gifts.viewModel.energyText.get() == total(year, year.withMonth(12).withDayOfMonth(31)) }
        assertEquals(GeschenkeViewModel.Period.YEAR, gifts.viewModel.mode.get())

        val pager = gifts.binding.viewPager
        val yearPage = (pager.adapter as mf0).v(pager.currentItem) as GeschenkeJahrFragment
        val firstRow = DataBindingUtil.getBinding<GeschenkeBinding>(yearPage.view!!)!!.firstRow as ViewGeschenkeJahrRowBindingImpl
        firstRow.cells[0].monthText.performClick()
        await { gifts.viewModel.energyText.get() == total(year, year.withDayOfMonth(31)) }
        assertEquals(GeschenkeViewModel.Period.MONTH, gifts.viewModel.mode.get())
        assertEquals(gifts.getString(R.string.geschenk_title) + " Januar", gifts.viewModel.title.get())
    }

    /** The sum the server gives for the days from [from] to [to], as the app shows it. */
    private fun total(from: LocalDate, to: LocalDate): String {
        val customerId = JSONObject(server.get("v3/customers/")).getString("customerId")
        val transfers = JSONArray(server.get("v3/customers/$customerId/energy-transfers?from=$from&to=$to"))
        val wattHours = (0 until transfers.length()).sumOf { transfers.getJSONObject(it).getInt("amount") }
        return String.format("%.1f kWh", wattHours / 1000.0)
    }
}
