/*
 * Carries the username and password that a login call sends.
 */
package de.bravara.pvplus.jamitlabs.data.api.login.models

import androidx.annotation.Keep

@Keep
data class LoginRequest(
    val username: String,
    val password: String
)
