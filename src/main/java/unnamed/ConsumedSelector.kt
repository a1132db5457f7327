/*
 * Function object that returns a measuring point's consumed measurement, or null when it has none.
 */
package unnamed

object ConsumedSelector : (MeasuringPointData) -> Measurement2<DataUnit>? {
    override operator fun invoke(measuringPoint: MeasuringPointData): Measurement2<DataUnit>? {
        return measuringPoint.consumed
    }
}
