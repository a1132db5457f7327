/*
 * Pairs an Instant timestamp with a measuring point and the aggregated generation, consumption,
 * grid and battery figures for that moment.
 */
package de.bravara.pvplus.jamitlabs.data.api.course.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import org.threeten.bp.Instant

@Keep
data class DatapointResponse(
    @Json(name = "zeitstempel")
    val timestamp: Instant,
    @Json(name = "messpunkt")
    val measuringPoint: MeasuringPointResponse,
    val aggregation: AggregationResponse
)
