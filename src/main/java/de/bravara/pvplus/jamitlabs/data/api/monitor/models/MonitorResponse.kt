/*
 * Bundles one monitor result: an overall aggregation, its per-interval breakdown and the summary
 * cards, of which only the wallbox card may be null.
 */
package de.bravara.pvplus.jamitlabs.data.api.monitor.models

import androidx.annotation.Keep

@Keep
internal data class MonitorResponse(
    val aggregation: MonitorAggregation,
    val intervals: List<MonitorAggregation>,
    val overviewMonitorCard: OverviewMonitorCard,
    val wallboxMonitorCard: WallboxMonitorCard?,
    val energySourcesMonitorCard: EnergySourcesMonitorCard,
    val pvStatsMonitorCard: PowerSourcesMonitorCard,
    val savingsMonitorCard: SavingsMonitorCard
)
