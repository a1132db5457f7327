/*
 * Response saying whether to show the feedback banner, with an optional region and an optional
 * number of days between activations.
 */
package de.bravara.pvplus.jamitlabs.data.api.surveys.models

import androidx.annotation.Keep

@Keep
data class WebsiteSurveyBannerResponse(
    val displayFeedbackBanner: Boolean,
    val region: String?,
    val daysBetweenActivations: Int?
)
