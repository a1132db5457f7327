/*
 * Holds a period as start and end epoch-millisecond timestamps.
 */
package de.bravara.pvplus.jamitlabs.data.api.installation

import androidx.annotation.Keep

@Keep
data class InstallationDataAvailabilityTimeSpan(
    val periodStartDateInMilliseconds: Long,
    val periodEndDateInMilliseconds: Long,
)
