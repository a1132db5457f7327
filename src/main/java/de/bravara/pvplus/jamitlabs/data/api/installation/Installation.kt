/*
 * Holds one installation's address, unit numbers, time zone and wallbox ids, and Moshi maps its
 * German JSON keys onto the English property names. It can also be built from a stored
 * InstallationEntity, which stores wallbox ids as one comma-separated string and the last refresh
 * as epoch milliseconds. The time zone stays a raw string until it is asked for.
 */
package de.bravara.pvplus.jamitlabs.data.api.installation

import androidx.annotation.Keep
import unnamed.InstallationEntity
import com.squareup.moshi.Json
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

@Keep
data class Installation(
    @Json(name = "id") val installationId: String,
    @Json(name = "steuereinheitnummer") val controlUnitNumber: String,
    @Json(name = "gehaeusenummer") val caseNumber: String,
    @Json(name = "strasse") val street: String,
    @Json(name = "hausnummer") val houseNumber: String,
    @Json(name = "postleitzahl") val postalCode: String,
    @Json(name = "ort") val city: String,
    @Json(name = "zeitzone") private val timeZoneString: String,
    val wallboxIds: List<String>,
    var refreshApp: Instant = Instant.ofEpochMilli(0L),
    val isSelected: Boolean = false,
) {
    /**
     * Parses the stored string on every call, so an unknown or malformed zone id makes ZoneId.of
     * throw here rather than at construction.
     */
    fun getTimeZone(): ZoneId {
        return ZoneId.of(timeZoneString)
    }

    fun hasWallbox(): Boolean = wallboxIds.isNotEmpty()

    // Mapping from the stored entity to the model object
    companion object {
        fun createFromEntity(installationEntity: InstallationEntity): Installation {
            return with(installationEntity) {
                // Splits and trims, so "a, b" becomes ["a", "b"], while a null column yields an
                // empty list.
                val wallboxIdList = wallboxIds?.split(",")?.map { it.trim() } ?: emptyList()
                Installation(
                    installationId,
                    controlUnitNumber,
                    caseNumber,
                    street,
                    houseNumber,
                    postalCode,
                    city,
                    timeZone,
                    wallboxIds = wallboxIdList,
                    refreshApp = Instant.ofEpochMilli(lastRefreshDate),
                    isSelected = isSelected,
                )
            }
        }
    }
}
