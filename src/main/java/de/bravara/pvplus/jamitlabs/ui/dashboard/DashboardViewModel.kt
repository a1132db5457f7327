/*
 * Extends the shared dashboard view model with this app's flower. It supplies the four flower
 * elements in the base class's order: generation, battery, building consumption and grid. It keeps
 * the toggle and layout flags that the screen binds, and it exposes the base class's observables
 * through getters under the names the layout uses. DashboardFragment sets isActive and starts each
 * load; refresh and selectToggle serve DashboardActions.
 */
package de.bravara.pvplus.jamitlabs.ui.dashboard

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import de.bravara.pvplus.R
import unnamed.BatteryIconMapper
import unnamed.Dashboard
import unnamed.DashboardActions
import unnamed.DashboardElement
import unnamed.DashboardSource
import unnamed.DateFormatter
import unnamed.ElementType
import unnamed.FlowerData
import unnamed.InstallationRepository
import unnamed.LoginRepository
import unnamed.MeasurementFormatter
import unnamed.NowValue
import unnamed.ResourceProvider
import unnamed.ServiceLocator
import unnamed.TodayValue

/**
 * The dashboard screen's view model: the flower's four elements (generation, battery, consumption,
 * grid) and what the layout binds.
 */
class DashboardViewModel(
    appContext: Context,
    resProvider: ResourceProvider,
    val loginRepository: LoginRepository,
    installationRepository: InstallationRepository,
    dashboardSource: DashboardSource,
    measurementFormatter: MeasurementFormatter,
    dateFormatter: DateFormatter,
    val serviceLocator: ServiceLocator
) : unnamed.DashboardViewModel(appContext, resProvider, installationRepository, dashboardSource, measurementFormatter, dateFormatter),
    DashboardActions {

    /**
     * One FlowerData per view model. flowerData() and getFlowerData() both return it, so the base
     * class and the layout share the same instance.
     */
    private val flowerData = FlowerData(resProvider)

    /** True shows the now values, false today's totals. */
    val toggleState = ObservableBoolean(true)

    /**
     * Starts false, so the consumption info icon stays hidden until something sets it.
     */
    val showConsumptionInfoIcon = ObservableBoolean(false)

    val minHeight = ObservableInt(0)

    val groupHidden = ObservableBoolean(false)

    override fun flowerData(): FlowerData = flowerData

    override fun filterMapFirst() = DashboardElement(ElementType.GENERATION, R.string.dashboard_generation, R.drawable.ic_dashboard_generation)

    /**
     * Unlike the other three elements, the battery icon depends on the data. BatteryIconMapper
     * picks it from the current battery level, so this element needs a loaded Dashboard.
     */
    override fun filterMapSecond(dashboard: Dashboard) = DashboardElement(
        ElementType.BATTERY, R.string.dashboard_battery,
        BatteryIconMapper.getBatteryIconRes(dashboard.currentValues.batteryLevel.value)
    )

    override fun filterMapThird() = DashboardElement(ElementType.BUILDING, R.string.dashboard_consumption, R.drawable.ic_dashboard_consumption)

    override fun filterMapFourth() = DashboardElement(ElementType.GRID, R.string.dashboard_grid, R.drawable.ic_dashboard_grid)

    fun getFlowerData(): FlowerData = flowerData

    fun getNowValues(): ObservableField<List<NowValue>> = dashboardFlowerElements

    fun getTodayValues(): ObservableField<List<TodayValue>> = dashboardTodayElements

    /** The line above the flower: the last update (or why it failed) and the app version. */
    fun getTitle(): ObservableField<String> = versionInfo

    /**
     * These getters hand the base-class observables to the layout under other names: errorVisible
     * as showNoConnection and dataLoading as refreshing.
     */
    fun getShowNoConnection(): ObservableBoolean = errorVisible

    fun getRefreshing(): ObservableBoolean = dataLoading

    override fun refresh() = onRefresh()

    /**
     * Only flips the observable: now = true selects the now values, false today's totals, and
     * whatever binds toggleState switches with it.
     */
    override fun selectToggle(now: Boolean) = toggleState.set(now)
}
