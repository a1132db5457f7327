/*
 * Moshi reads one measured value and its unit from "wert" and "einheit".
 */
package de.bravara.pvplus.data.commons.measurement

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class MeasurementResponse(
    @Json(name = "wert")
    val value: Double,
    @Json(name = "einheit")
    val unit: String
)
