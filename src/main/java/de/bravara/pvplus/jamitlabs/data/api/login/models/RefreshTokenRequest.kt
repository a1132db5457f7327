/*
 * Wraps the single refresh token sent when renewing a login.
 */
package de.bravara.pvplus.jamitlabs.data.api.login.models

import androidx.annotation.Keep

@Keep
data class RefreshTokenRequest(
    val refreshToken: String
)
