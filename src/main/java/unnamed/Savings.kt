package unnamed

import org.threeten.bp.ZonedDateTime

/**
 * Savings of one period starting at [timestamp]: energy produced, fed into the community and
 * given as energy gifts, and the guaranteed saving in euro for that period.
 */
data class Savings(
    val timestamp: ZonedDateTime,
    val produced: Measurement2<EnergyUnit>,
    val savingGuarantee: Double,
    val community: Measurement2<EnergyUnit>,
    val energyTransfer: Measurement2<EnergyUnit>
)
