/*
 * Exercises how the older detail screens handle failure, logged in at the stub server as that
 * server's user. The appointments fragment must show its error view once the server has stopped.
 * The appointments API built by HttpClientFactory must turn an unknown customer, each server flag
 * and a stopped server into the app's own exceptions. The savings view model, fed an empty answer,
 * must leave its chart without data. Every test runs inside AppStart.withServer and logs in first,
 * so the stored session belongs to that server.
 */
package de.bravara.pvplus.ui.details

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.github.mikephil.charting.charts.BarChart
import de.bravara.pvplus.AppStart
import de.bravara.pvplus.R
import de.bravara.pvplus.SolarPlusApp
import de.bravara.pvplus.commons.exceptions.ForceUpdateException
import de.bravara.pvplus.commons.exceptions.NotReachableException
import de.bravara.pvplus.commons.exceptions.UndefinedStatusCodeException
import de.bravara.pvplus.data.ersparnisse.SavingsEntity
import de.bravara.pvplus.domain.commons.Timeperiod
import de.bravara.pvplus.ui.details.termine.TermineFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.SavingsPageViewModel
import unnamed.HttpClientFactory
import unnamed.SavingsApi
import unnamed.SavingsMapper
import unnamed.SavingsRepository
import unnamed.TermineDataSource
import unnamed.SavingsChart
import unnamed.SavingsTexts

/** The legacy detail screens' error paths, logged in at the stub server as the data file's user. */
@RunWith(RobolectricTestRunner::class)
class LegacyDetailsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun appointmentsShowTheErrorStateWhenTheServerIsDown() = AppStart.withServer { server ->
        assertEquals(200, AppStart.logIn(server.gatewayUrl()))
        // The server stops before the fragment is added, so the fragment's first load can only
        // fail and the error view is the one outcome worth waiting for.
        server.stop()
        val fragment = TermineFragment()
        // A plain FragmentActivity is enough as a host, and commitNow attaches the fragment at
        // once, so requireView works on the next line.
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val error = fragment.requireView().findViewById<View>(R.id.termineError)!!
        AppStart.waitFor { error.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, error.visibility)
    }

    @Test
    fun failedPlatformAnswersBecomeTheAppsExceptions(): Unit = AppStart.withServer { server ->
        assertEquals(200, AppStart.logIn(server.gatewayUrl()))
        val api = HttpClientFactory.create(app).service(TermineDataSource.TermineApi::class.java)
        // The unknown customer id comes back in a form that surfaces as
        // UndefinedStatusCodeException and not as one of the specific exceptions below.
        assertThrows(UndefinedStatusCodeException::class.java) { api.getAppointments("C-9999").blockingGet() }
        // With the first flag set the call fails with ForceUpdateException; with only the second
        // set, and again once the server is stopped, it fails with NotReachableException.
        server.setFlags(true, false)
        assertThrows(ForceUpdateException::class.java) { api.getAppointments("C-1001").blockingGet() }
        server.setFlags(false, true)
        assertThrows(NotReachableException::class.java) { api.getAppointments("C-1001").blockingGet() }
        server.stop()
        assertThrows(NotReachableException::class.java) { api.getAppointments("C-1001").blockingGet() }
        // The explicit Unit keeps the lambda's result Unit, since a lambda would otherwise return
        // the value of its last assertThrows.
        Unit
    }

    @Test
    fun anEmptySavingsAnswerLeavesTheChartWithItsNoDataHint() = AppStart.withServer { server ->
        assertEquals(200, AppStart.logIn(server.gatewayUrl()))
        // This API always emits one empty list, so the repository never asks the server for
        // savings.
        val api = object : SavingsApi {
            override fun requestSavings(customerId: String?, contractId: String?, period: String, limit: Int) =
                Observable.just(emptyList<SavingsEntity>())
        }
        // The customer data comes from the app's own service locator after the login, and the
        // lambda below hands it to SavingsRepository.
        val customer = SolarPlusApp.from(app).serviceLocator.customerRepository().getCustomerData()
        val vm = SavingsPageViewModel(Timeperiod.YEAR, SavingsRepository(api, { customer }, SavingsMapper()),
            AndroidSchedulers.mainThread(), SavingsTexts(HttpClientFactory.create(app)))
        val chart = BarChart(app)
        vm.setChart(SavingsChart(chart, HttpClientFactory.create(app)))
        vm.start()
        // Loading turning false is taken as the sign that the empty answer has passed through the
        // repository and reached the model.
        AppStart.waitFor { !vm.loading.get() }

        // With no entries the model reports no data, the chart never gets a data object, and the
        // produced value falls back to the placeholder string.
        assertFalse(vm.hasData.get())
        assertNull(chart.data)
        assertEquals(app.getString(R.string.ersparnisse_value_placeholder), vm.produced.value.get())
    }
}
