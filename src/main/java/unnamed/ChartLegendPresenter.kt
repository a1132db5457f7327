/*
 * Turns an Aggregation into the legend list shown beside the energy chart, and tracks how that
 * list scrolls. Each call to updateLegends builds nine LegendValues: six come through
 * legendValueFor, and the battery level and the two percentages are built directly. The first call
 * wraps the values in LegendItems, puts them in legendItems in a fixed order and notifies the
 * adapter. Later calls update those same items in place. A pending-scroll flag, which
 * setRefreshing can raise again, makes the next update publish the index of the first active item
 * through legendScroller.
 */
package unnamed

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.RecyclerView
import unnamed.ChartSeries.*
import unnamed.EnergyChartItem.*

class ChartLegendPresenter(
        private val settingsRepository: SettingsRepository,
        private val hideOrShowChartCallback: () -> Unit,
        private val cancelChartScrollingCallback: () -> Unit,
) {

    // Picks one of the measurement's three components and a decimal count from the scale that
    // ScaleCalculator gives for the secondary value. This happens only in debug mode or when the
    // full chart is enabled: scale below 3 shows the secondary value with 1 decimal, scale 3 shows
    // it with 0, scale 4 shows the tertiary value with 2, and any higher scale shows it with 1.
    // For example, scale 4 gives the tertiary value with 2 decimals. In every other case the
    // primary value is shown with 0 decimals.
    fun legendValueFor(
            measurement: Measurement2<*>,
            style: EnergyChartItem,
            useDefaultTextColor: Boolean,
    ): LegendValue {
        val aggregate = measurement.primary()
        val aggregateValue = measurement.secondary()
        val aggregatePercent = measurement.tertiary()

        val scale = ScaleCalculator().scaleOf(aggregateValue)

        return if (isDebugMode() || settingsRepository.isFullChartEnabled()) {
            if (scale < 3) {
                LegendValue.create(aggregateValue, style, 1, useDefaultTextColor)
            } else {
                if (scale == 3) {
                    LegendValue.create(aggregateValue, style, 0, useDefaultTextColor)
                } else {
                    if (scale == 4) {
                        LegendValue.create(aggregatePercent, style, 2, useDefaultTextColor)
                    } else {
                        LegendValue.create(aggregatePercent, style, 1, useDefaultTextColor)
                    }
                }
            }
        } else {
            LegendValue.create(aggregate, style, 0, useDefaultTextColor)
        }
    }

    // These nine items are assigned only on the first updateLegends call, so reading any of them
    // earlier throws UninitializedPropertyAccessException.
    private lateinit var generatedLegendItem: LegendItem
    private lateinit var consumedLegendItem: LegendItem
    private lateinit var intoGridLegendItem: LegendItem
    private lateinit var fromGridLegendItem: LegendItem
    private lateinit var usedLegendItem: LegendItem
    private lateinit var storedLegendItem: LegendItem
    private lateinit var chargeLevelLegendItem: LegendItem
    private lateinit var selfSufficiencyLegendItem: LegendItem
    private lateinit var selfConsumedLegendItem: LegendItem

    // Once this is true, updateLegends reuses the existing items instead of recreating them, so
    // the list keeps its identity and order.
    private var legendsCreated = false

    val legendItems = LegendItemStore<LegendItem>()

    /** The legend list's adapter, over [legendItems]. */
    val list = LegendListAdapter(legendItems)

    // True only while the user drags the list; idle and settling both reset it to false.
    val scrollState = ObservableBoolean(false)

    // Starts true so that the very first updateLegends scrolls to the active entry.
    var pendingScroll = true

    val legendScroller = ObservableInt(0)

    /**
     * A pane going off screen stops scrolling its legend (false); coming back (true), its next
     * legend update scrolls to the active entry again.
     */
    fun setRefreshing(refreshing: Boolean) {
        pendingScroll = refreshing
    }

    fun scrollToActiveLegend() {
        // indexOfFirst yields -1 when no item is active, and that -1 is published unchanged.
        val index = legendItems.items.indexOfFirst { it.state.isActive() }
        legendScroller.set(index)
    }

    fun updateLegends(aggregation: Aggregation) {
        val generatedLegend = legendValueFor(aggregation.generation, OVERALL_GENERATION, true)
        val consumedLegend = legendValueFor(aggregation.consumption, OVERALL_CONSUMPTION, true)
        val intoGridLegend = legendValueFor(aggregation.toGrid, OVERALL_TO_GRID, true)
        val fromGridLegend = legendValueFor(aggregation.fromGrid, OVERALL_FROM_GRID, true)
        val usedLegend = legendValueFor(aggregation.batteryUsage, OVERALL_BATTERY_USAGE, true)
        val storedLegend = legendValueFor(aggregation.batteryCharging, OVERALL_BATTERY_CHARGING, true)
        // The battery level skips legendValueFor, so it always shows 1 decimal whatever the mode
        // or scale.
        val chargeLevelLegend =
                LegendValue.create(aggregation.batteryValue(), OVERALL_BATTERY_VALUE, 1, true)
        // Values above 100 are capped at 100 percent, so an autarchy of 120 is shown as 100.0;
        // values of 100 or less pass through unchanged.
        val selfSufficiencyLegend =
                LegendValue.create(
                        if (aggregation.autarchy.value <= 100) aggregation.autarchy else Measurement2(100.0, PercentUnit),
                        OVERALL_AUTARCHY,
                        1,
                        true
                )
        val selfConsumptionLegend =
                LegendValue.create(
                        if (aggregation.selfConsumption.value <= 100) aggregation.selfConsumption else Measurement2(100.0, PercentUnit),
                        OVERALL_SELF_CONSUMPTION,
                        1,
                        true
                )

        if (!legendsCreated) {
            generatedLegendItem =
                    LegendItem(GENERATED, generatedLegend, hideOrShowChartCallback, cancelChartScrollingCallback)
            consumedLegendItem =
                    LegendItem(CONSUMED, consumedLegend, hideOrShowChartCallback, cancelChartScrollingCallback)
            intoGridLegendItem =
                    LegendItem(INTO_GRID, intoGridLegend, hideOrShowChartCallback, cancelChartScrollingCallback)
            fromGridLegendItem =
                    LegendItem(FROM_GRID, fromGridLegend, hideOrShowChartCallback, cancelChartScrollingCallback)
            usedLegendItem = LegendItem(USED, usedLegend, hideOrShowChartCallback, cancelChartScrollingCallback)
            storedLegendItem =
                    LegendItem(STORED, storedLegend, hideOrShowChartCallback, cancelChartScrollingCallback)
            chargeLevelLegendItem =
                    LegendItem(CHARGE_LEVEL, chargeLevelLegend, hideOrShowChartCallback, cancelChartScrollingCallback)
            selfSufficiencyLegendItem =
                    LegendItem(SELF_SUFFICIENCY, selfSufficiencyLegend, hideOrShowChartCallback, cancelChartScrollingCallback)
            selfConsumedLegendItem =
                    LegendItem(SELF_CONSUMED, selfConsumptionLegend, hideOrShowChartCallback, cancelChartScrollingCallback)

            // This order is the on-screen order, and it is also the index space that
            // scrollToActiveLegend searches.
            legendItems.items =
                    listOf(
                            generatedLegendItem,
                            consumedLegendItem,
                            intoGridLegendItem,
                            fromGridLegendItem,
                            usedLegendItem,
                            storedLegendItem,
                            chargeLevelLegendItem,
                            selfSufficiencyLegendItem,
                            selfConsumedLegendItem
                    )

            legendsCreated = true
            // The adapter is notified only here; later updates change the existing items' values
            // without calling notifyDataSetChanged.
            list.notifyDataSetChanged()
        } else {
            generatedLegendItem.value.update(generatedLegend)
            // Each kind is set again to the same constant on every update, so an item keeps its
            // kind even if it was changed in between.
            generatedLegendItem.kind = GENERATED

            consumedLegendItem.value.update(consumedLegend)
            consumedLegendItem.kind = CONSUMED

            intoGridLegendItem.value.update(intoGridLegend)
            intoGridLegendItem.kind = INTO_GRID

            fromGridLegendItem.value.update(fromGridLegend)
            fromGridLegendItem.kind = FROM_GRID

            usedLegendItem.value.update(usedLegend)
            usedLegendItem.kind = USED

            storedLegendItem.value.update(storedLegend)
            storedLegendItem.kind = STORED

            chargeLevelLegendItem.value.update(chargeLevelLegend)
            chargeLevelLegendItem.kind = CHARGE_LEVEL

            selfSufficiencyLegendItem.value.update(selfSufficiencyLegend)
            selfSufficiencyLegendItem.kind = SELF_SUFFICIENCY

            selfConsumedLegendItem.value.update(selfConsumptionLegend)
            selfConsumedLegendItem.kind = SELF_CONSUMED
        }

        // The flag is cleared after one scroll so that later data updates don't move the list the
        // user is looking at.
        if (pendingScroll) {
            scrollToActiveLegend()
            pendingScroll = false
        }
    }

    val scrollListener: RecyclerView.OnScrollListener =
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> scrollState.set(true)
                        // Settling counts as not scrolling, so scrollState drops as soon as the
                        // finger lifts.
                        RecyclerView.SCROLL_STATE_IDLE, RecyclerView.SCROLL_STATE_SETTLING -> scrollState.set(false)
                        else -> Unit
                    }
                }
            }
}
