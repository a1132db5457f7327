/*
 * Returns a measuring point's stored measurement, or null when it has none.
 */
package unnamed

object StoredSelector : (MeasuringPointData) -> Measurement2<DataUnit>? {
    override operator fun invoke(measuringPoint: MeasuringPointData): Measurement2<DataUnit>? {
        return measuringPoint.stored
    }
}
