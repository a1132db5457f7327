package unnamed

import de.bravara.pvplus.jamitlabs.data.api.installation.Installation
import org.threeten.bp.Instant

/**
 * Room entity of the Installation table (AppDatabase_Impl:
 * persistense.entities.installation.InstallationEntity). wallboxIds are stored comma-separated;
 * lastRefreshDate is the epoch millisecond of the last sync that wrote the row.
 */
data class InstallationEntity(
    val installationId: String,
    val controlUnitNumber: String,
    val caseNumber: String,
    val street: String,
    val houseNumber: String,
    val postalCode: String,
    val city: String,
    val timeZone: String,
    val wallboxIds: String?,
    var isSelected: Boolean,
    var lastRefreshDate: Long
) {
    /** Stamps the row as refreshed now; it is written by the next store update. */
    fun commit() {
        lastRefreshDate = Instant.now().toEpochMilli()
    }

    companion object {
        fun fromInstallation(installation: Installation): InstallationEntity = with(installation) {
            InstallationEntity(
                installationId, controlUnitNumber, caseNumber, street, houseNumber, postalCode, city,
                getTimeZone().id, wallboxIds.joinToString(","), isSelected, refreshApp.toEpochMilli()
            )
        }
    }
}
