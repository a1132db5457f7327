package unnamed

import org.threeten.bp.Instant

/**
 * One point of a course as the server sent it, before it is stored as a [Datapoint].
 */
class CourseEntry(
    var timestamp: Instant,
    val measurement: MeasuringPoint,
    val aggregations: Aggregations
)
