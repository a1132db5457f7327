/*
 * Carries the three profile fields sent in an update; each may be null.
 */
package de.bravara.pvplus.jamitlabs.data.api.user.models

import androidx.annotation.Keep

@Keep
data class UserUpdateRequest(val salutation: Salutation?, val title: Title?, val phoneNumber: String?)
