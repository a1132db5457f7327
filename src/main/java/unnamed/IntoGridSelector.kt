/*
 * Function object that returns a measuring point's intoGrid measurement, or null when it has none.
 */
package unnamed

object IntoGridSelector : (MeasuringPointData) -> Measurement2<DataUnit>? {
    override operator fun invoke(measuringPoint: MeasuringPointData): Measurement2<DataUnit>? {
        return measuringPoint.intoGrid
    }
}
