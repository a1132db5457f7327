/*
 * Response model holding a single SurveyState.
 */
package de.bravara.pvplus.jamitlabs.data.api.surveys.models

import androidx.annotation.Keep
import unnamed.SurveyState

@Keep
data class SurveyStateResponse(
    val state: SurveyState
)
