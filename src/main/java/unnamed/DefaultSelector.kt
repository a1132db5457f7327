/*
 * Returns a measuring point's stored measurement, the same value StoredSelector returns, or null.
 */
package unnamed

object DefaultSelector : (MeasuringPointData) -> Measurement2<DataUnit>? {
    override operator fun invoke(measuringPoint: MeasuringPointData): Measurement2<DataUnit>? {
        return measuringPoint.stored
    }
}
