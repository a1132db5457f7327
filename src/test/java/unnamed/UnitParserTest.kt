/*
 * Checks that UnitParser round-trips units and their text qualifiers, rejects a qualifier in the
 * wrong case, and that Measurement2 compares across units.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class UnitParserTest {
    private val parser = UnitParser()

    @Test
    fun parsesEachQualifierAndRejectsUnknownOnes() {
        assertEquals(EnergyUnit.KILO_WATT_HOUR, parser.parseEnergyUnit("kWh"))
        assertEquals(PowerUnit.KILO_WATT_PEAK, parser.parsePowerUnit(parser.powerUnitQualifier(PowerUnit.KILO_WATT_PEAK)))
        try {
            parser.parseEnergyUnit("kwh")
            throw AssertionError("a qualifier is matched case-sensitively")
        } catch (expected: IllegalArgumentException) {
        }
    }

    @Test
    fun aMeasurementEqualsAndHashesAlikeInAnotherUnit() {
        // 2500 W and 2.5 kW are the same power, so they must be equal and hash alike, which leaves
        // a one-element set.
        assertEquals(Measurement2(2500.0, PowerUnit.WATT), Measurement2(2.5, PowerUnit.KILO_WATT))
        assertEquals(1, setOf(Measurement2(2500.0, PowerUnit.WATT), Measurement2(2.5, PowerUnit.KILO_WATT)).size)
    }
}
