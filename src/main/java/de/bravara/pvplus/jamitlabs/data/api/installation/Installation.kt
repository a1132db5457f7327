package de.bravara.pvplus.jamitlabs.data.api.installation

import androidx.annotation.Keep
import unnamed.InstallationEntity
import unnamed.cp0
import unnamed.lq2
import unnamed.tj0

@Keep
data class Installation(
    @cp0(name = "id") val installationId: String,
    @cp0(name = "steuereinheitnummer") val controlUnitNumber: String,
    @cp0(name = "gehaeusenummer") val caseNumber: String,
    @cp0(name = "strasse") val street: String,
    @cp0(name = "hausnummer") val houseNumber: String,
    @cp0(name = "postleitzahl") val postalCode: String,
    @cp0(name = "ort") val city: String,
    @cp0(name = "zeitzone") private val timeZoneString: String,
    val wallboxIds: List<String>,
    var refreshApp: tj0 = tj0.B(0L),
    val isSelected: Boolean = false,
) {
    /**
     * Converted from the raw zone string on every call; nothing is cached.
     */
    fun getTimeZone(): lq2 {
        return lq2.v(timeZoneString)
    }

    /**
     * True only when at least one id is present.
     */
    fun hasWallbox(): Boolean = wallboxIds.isNotEmpty()

    // Mapping from the stored entity to the model object
    companion object {
        fun createFromEntity(installationEntity: InstallationEntity): Installation {
            return with(installationEntity) {
                // A null column gives an empty list; otherwise ids are comma-separated and
                // trimmed, e.g. "a, b" becomes [a, b].
                val wallboxIdList = wallboxIds?.split(",")?.map { it.trim() } ?: emptyList()
                Installation(
                    installationId,
                    controlUnitNumber,
                    caseNumber,
                    street,
                    houseNumber,
                    postalCode,
                    city,
                    timeZoneString,
                    wallboxIds = wallboxIdList,
                    refreshApp = tj0.B(lastRefreshDate),
                    isSelected = isSelected,
                )
            }
        }
    }
}
