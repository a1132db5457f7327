package unnamed

/**
 * Room entity of the Datapoint table (AppDatabase_Impl: DataPointEntity): one point of a course,
 * linked to its course by courseCreatorId = Course.courseId. Times are epoch milliseconds.
 */
class Datapoint(
    var id: Long,
    var courseCreatorId: Long,
    val timestamp: Long,
    val measurement: MeasuringPoint?,
    val aggregations: Aggregations?
)
