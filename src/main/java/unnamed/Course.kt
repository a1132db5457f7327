package unnamed

import de.bravara.pvplus.domain.commons.Timeperiod
import de.bravara.pvplus.jamitlabs.data.api.installation.Installation
import org.threeten.bp.Instant

/**
 * Room entity of the Course table (AppDatabase_Impl: CourseEntity) and the course the charts show:
 * the points of one period of one installation. Times are epoch milliseconds; updatedAt is the
 * last time the course was written.
 */
class Course() {
    var courseId: Long = 0
    var timestamp: Long = 0
    lateinit var period: Timeperiod
    var updatedAt: Long = 0
    var installationId: String? = null

    /** The course's points, oldest first (Datapoint rows, not a column). */
    var datapoints: MutableList<Datapoint> = mutableListOf()

    constructor(relation: RelationCourseWithDataPoints) : this() {
        courseId = relation.course.courseId
        timestamp = relation.course.timestamp
        period = relation.course.period
        updatedAt = relation.course.updatedAt
        installationId = relation.course.installationId
        datapoints = relation.dataPoints.sortedBy { it.timestamp }.toMutableList()
    }

    constructor(entries: List<CourseEntry>, period: Timeperiod, installation: Installation) : this() {
        this.period = period
        installationId = installation.installationId
        timestamp = Instant.now().toEpochMilli()
        addDataPoints(entries)
    }

    val id: Long get() = courseId
    val count: Long get() = datapoints.size.toLong()
    val periodName: String get() = period.name

    /**
     * Merges fetched entries into the points: an entry at the time of a stored point replaces its
     * values and keeps its row id, any other entry becomes a new point (id 0, inserted on sync).
     */
    fun addDataPoints(entries: List<CourseEntry>) {
        for (entry in entries) {
            val time = entry.timestamp.toEpochMilli()
            val index = datapoints.indexOfFirst { it.timestamp == time }
            val point = Datapoint(if (index >= 0) datapoints[index].id else 0L, courseId, time, entry.measurement, entry.aggregations)
            if (index >= 0) datapoints[index] = point else datapoints.add(point)
        }
        datapoints.sortBy { it.timestamp }
    }
}
