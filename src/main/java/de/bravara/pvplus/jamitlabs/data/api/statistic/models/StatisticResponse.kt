/*
 * Joins the aggregate, read under its own property name, with the intervals list read from
 * "intervalle".
 */
package de.bravara.pvplus.jamitlabs.data.api.statistic.models

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class StatisticResponse(
    val aggregation: IntervalAggregationResponse,
    @Json(name = "intervalle") val interval: List<IntervalResponse>,
)
