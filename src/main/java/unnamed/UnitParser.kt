/*
 * Maps qualifier strings to EnergyUnit and PowerUnit constants and back. Each parse checks three
 * candidates by exact, case-sensitive equality and throws IllegalArgumentException naming the
 * input when none matches.
 */
package unnamed

class UnitParser {

    fun parseEnergyUnit(qualifier: String): EnergyUnit {
        // Candidates are checked in order and the first match returns, so a qualifier shared by
        // two constants would yield the earlier one.
        val unit = EnergyUnit.WATT_SECOND

        if (qualifier == unit.qualifier) {
            return unit
        }

        EnergyUnit.WATT_HOUR.also {
            if (qualifier == it.qualifier) {
                return it
            }
        }

        EnergyUnit.KILO_WATT_HOUR.also {
            if (qualifier == it.qualifier) {
                return it
            }
        }

        throw IllegalArgumentException("$qualifier is not a valid value for EnergyUnit")
    }

    fun parsePowerUnit(qualifier: String): PowerUnit {
        val unit = PowerUnit.WATT

        if (qualifier == unit.qualifier) {
            return unit
        }

        PowerUnit.KILO_WATT.also {
            if (qualifier == it.qualifier) {
                return it
            }
        }

        PowerUnit.KILO_WATT_PEAK.also {
            if (qualifier == it.qualifier) {
                return it
            }
        }
        throw IllegalArgumentException("$qualifier is not a valid value for PowerUnit")
    }

    /**
     * Reads the same qualifier field the parsers compare against.
     */
    fun energyUnitQualifier(unit: EnergyUnit): String = unit.qualifier

    fun powerUnitQualifier(unit: PowerUnit): String = unit.qualifier
}
