/*
 * Moshi maps an installation's JSON into its id, control unit and case numbers, street address,
 * postal code, place, time zone and the ids of its wallboxes.
 */
package de.bravara.pvplus.data.installation

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class InstallationResponse(
    val id: String,
    @Json(name = "steuereinheitnummer")
    val controlUnitNumber: String,
    @Json(name = "gehaeusenummer")
    val caseNumber: String,
    @Json(name = "strasse")
    val street: String,
    @Json(name = "hausnummer")
    val houseNumber: String,
    @Json(name = "postleitzahl")
    val postalCode: String,
    @Json(name = "ort")
    val location: String,
    @Json(name = "zeitzone")
    val timeZone: String,
    val wallboxIds: List<String>
)
