/*
 * Request body that pairs a survey answer score and an optional text response with a
 * ZenloopProperties object and an identity string.
 */
package de.bravara.pvplus.jamitlabs.data.api.surveys.models

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * Only answerScore and identityType carry Json names, so they serialize under snake_case keys;
 * identityType defaults to "custom".
 */
@Keep
data class SurveyRequest(
    @Json(name = "answer_score")
    val answerScore: Int,
    val response: String? = null,
    val properties: ZenloopProperties,
    val identity: String,
    @Json(name = "identity_type")
    val identityType: String = "custom"
)
