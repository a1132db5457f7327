package de.bravara.pvplus.ui.ersparnisse

import com.github.mikephil.charting.charts.BarChart
import de.bravara.pvplus.R
import de.bravara.pvplus.SolarPlusApp
import de.bravara.pvplus.data.ersparnisse.SavingsEntity
import de.bravara.pvplus.domain.commons.Timeperiod
import de.bravara.pvplus.ui.LegacyTestApp
import de.bravara.pvplus.ui.LegacyTestServer
import de.bravara.pvplus.ui.LegacyTestServer.Companion.await
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import unnamed.ChartViewModel
import unnamed.HttpClientFactory
import unnamed.SavingsApi
import unnamed.SavingsMapper
import unnamed.SavingsRepository
import unnamed.j40
import unnamed.z40

@RunWith(RobolectricTestRunner::class)
@Config(application = LegacyTestApp::class)
class ErsparnisZeitraumFragmentTest {
    private lateinit var server: LegacyTestServer

    @Before
    fun setUp() {
        server = LegacyTestServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun weekPageShowsTheSavingsTheServerComputes() {
        val container = LegacyTestServer.show(ErsparnisseContainerFragment())
        fun page() = container.childFragmentManager.fragments.filterIsInstance<ErsparnisZeitraumFragment>()
            .firstOrNull { it.viewModel.timeperiod == Timeperiod.WEEK }
        await { page()?.viewModel?.hasData?.get() == true }
        val page = page()!!

        val customer = JSONObject(server.get("v3/customers/"))
        val week = JSONArray(server.get("v3/customers/${customer.getString("customerId")}/contracts/" +
                "${customer.getString("contractId")}/savings?period=WOCHE&limit=1")).getJSONObject(0)
        val vm = page.viewModel
        assertEquals(kwh(week.getInt("produced")), vm.produced.value.get())
        assertEquals(kwh(week.getInt("community")), vm.community.value.get())
        assertEquals(kwh(week.getInt("energy_transfer")), vm.energyTransfer.value.get())
        assertEquals(String.format(java.util.Locale.GERMANY, "%.2f €", week.getDouble("saving_guarantee")),
                vm.savingGuarantee.value.get())
        val bars = page.view!!.findViewById<BarChart>(R.id.chart)!!.data
        assertEquals(week.getInt("produced") / 1000f, bars.dataSets[0].getEntryForIndex(0).y, 0.001f)
    }

    @Test
    fun anEmptyAnswerLeavesTheChartWithItsNoDataHint() {
        val api = object : SavingsApi {
            override fun requestSavings(customerId: String?, contractId: String?, period: String, limit: Int) =
                Observable.just(emptyList<SavingsEntity>())
        }
        val app = RuntimeEnvironment.getApplication()
        val customer = SolarPlusApp.from(app).serviceLocator.customerRepository().getCustomerData()
        val vm = ChartViewModel(Timeperiod.YEAR, SavingsRepository(api, { customer }, SavingsMapper()),
            AndroidSchedulers.mainThread(), z40(HttpClientFactory.create(app)))
        val chart = BarChart(app)
        vm.w(j40(chart, HttpClientFactory.create(app)))
        vm.a()
        await { !vm.loading.get() }

        assertFalse(vm.hasData.get())
        assertNull(chart.data)
        assertEquals(app.getString(R.string.ersparnisse_value_placeholder), vm.produced.value.get())
    }

    private fun kwh(wattHours: Int) = String.format("%.1f kWh", wattHours / 1000.0)
}
