/*
 * Holds one snapshot of dashboard energy readings, each with a default value so a no-argument
 * constructor call gives a complete placeholder.
 */
package unnamed

/**
 * Only id, timestamp, autarchy and generation are var; the other readings are fixed once the
 * object is built.
 */
data class DashboardCurrentEntity(
        var id: Long = 1,
        var timestamp: Long = 0,
        var autarchy: Autarchy = Autarchy(0.0),
        var generation: EnergyValue = EnergyValue(),
        val batteryCharging: EnergyValue = EnergyValue(),
        val consumption: EnergyValue = EnergyValue(),
        val batteryLevel: EnergyValue = EnergyValue(),
        val fromGrid: EnergyValue = EnergyValue(),
        val toGrid: EnergyValue = EnergyValue(),
        val wallbox: EnergyValue = EnergyValue(0.0)
)
