package de.bravara.pvplus.jamitlabs.data.api.course.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import unnamed.tj0

@Keep
data class DatapointResponse(
    @Json(name = "zeitstempel")
    val timestamp: tj0,
    @Json(name = "messpunkt")
    val measuringPoint: MeasuringPointResponse,
    val aggregation: AggregationResponse
)
