/*
 * Holds a user's profile. Every field has a default, so an empty User can be built without
 * arguments: text fields start empty rather than null, and both enums start as NONE.
 */
package de.bravara.pvplus.jamitlabs.data.api.user.models

import androidx.annotation.Keep

@Keep
data class User(
    val salutation: Salutation = Salutation.NONE,
    val title: Title = Title.NONE,
    val firstName: String = "",
    val lastName: String = "",
    val companyName: String = "",
    val emailAddress: String = "",
    val street: String = "",
    val houseNumber: String = "",
    val zipCode: String = "",
    val town: String = "",
    val district: String = "",
    val country: String = "",
    val phoneNumber: String = "",
    val languageCode: String = "",
    val countryCode: String = ""
)
