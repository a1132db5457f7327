/*
 * Request body carrying a SurveyState, a displayed string and an nps score that may be null.
 */
package de.bravara.pvplus.jamitlabs.data.api.surveys.models

import androidx.annotation.Keep
import unnamed.SurveyState

@Keep
data class SurveyUpdateStateRequest(
    val surveyState: SurveyState,
    val displayed: String,
    val nps: Int?
)
