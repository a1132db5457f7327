/*
 * Holds the token and refresh token that a login call returns.
 */
package de.bravara.pvplus.jamitlabs.data.api.login.models

import androidx.annotation.Keep

@Keep
data class LoginResponse(
    val token: String,
    val refreshToken: String
)
