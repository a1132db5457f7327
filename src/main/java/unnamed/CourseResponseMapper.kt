package unnamed

import de.bravara.pvplus.data.commons.measurement.MeasurementResponse
import de.bravara.pvplus.jamitlabs.data.api.course.models.CourseResponse

/**
 * Maps the server's course into entries: measuring point values are powers (W, kW, kWp), the
 * aggregation values energies (Ws, Wh, kWh), battery level, autarky and self consumption are
 * percentages. An unknown unit throws (UnitParser).
 */
object CourseResponseMapper {
    private val units = UnitParser()

    fun map(response: CourseResponse): List<CourseEntry> = response.datapoints.map {
        val m = it.measuringPoint
        val a = it.aggregation
        CourseEntry(
            timestamp = it.timestamp,
            measurement = MeasuringPoint(power(m.generation), power(m.consumption), power(m.fromGrid), power(m.toGrid),
                power(m.batteryCharging), power(m.batteryUsage), percent(m.batteryLevel)),
            aggregations = Aggregations(energy(a.generation), energy(a.consumption), energy(a.batteryCharging),
                energy(a.batteryUsage), percent(a.batteryLevel), energy(a.toGrid), energy(a.fromGrid),
                percent(a.autarchy), percent(a.selfConsumed))
        )
    }

    private fun power(r: MeasurementResponse) = EnergyValue(r.value, units.parsePowerUnit(r.unit))
    private fun energy(r: MeasurementResponse) = AggregatedValue(r.value, units.parseEnergyUnit(r.unit))
    private fun percent(r: MeasurementResponse) = Autarchy(r.value).also { it.qualifier = r.unit }
}
