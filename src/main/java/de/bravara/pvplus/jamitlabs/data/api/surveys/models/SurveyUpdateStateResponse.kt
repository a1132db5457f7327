/*
 * Response to a state update: a success flag, a ReviewPlatform and a link for it that may be null.
 */
package de.bravara.pvplus.jamitlabs.data.api.surveys.models

import androidx.annotation.Keep
import unnamed.ReviewPlatform

@Keep
data class SurveyUpdateStateResponse(
    val success: Boolean,
    val reviewPlatform: ReviewPlatform,
    val reviewPlatformLink: String?
)
