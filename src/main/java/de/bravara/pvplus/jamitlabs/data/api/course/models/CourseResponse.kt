/*
 * Wraps the list of time-stamped datapoints that Moshi reads from "datenpunkte".
 */
package de.bravara.pvplus.jamitlabs.data.api.course.models

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class CourseResponse(
    @Json(name = "datenpunkte")
    val datapoints: List<DatapointResponse>
)
