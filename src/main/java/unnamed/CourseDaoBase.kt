/*
 * Abstract data access for courses and their data points: subclasses supply the queries, inserts
 * and updates, and saveCourse and syncCourse combine them. saveCourse stamps and inserts the
 * course, then bulk-inserts its data points. syncCourse inserts or updates each data point, then
 * stamps and updates the course row.
 */
package unnamed

import io.reactivex.Flowable
import io.reactivex.Single
import org.threeten.bp.Instant

abstract class CourseDaoBase {

    abstract fun observePeriod(
        periodName: String,
        installationId: String
    ): Single<RelationCourseWithDataPoints>

    abstract fun fetchPeriod(periodName: String, installationId: String): Flowable<RelationCourseWithDataPoints>

    abstract fun insertCourse(course: Course): Long

    open fun saveCourse(course: Course) {
        course.updatedAt = Instant.now().toEpochMilli()
        val cId: Long = insertCourse(course)
        val dpList: MutableList<Datapoint> = mutableListOf()
        course.datapoints.forEach {
            // Every data point gets the row id returned by insertCourse, overwriting any creator
            // id it already had.
            it.courseCreatorId = cId
            dpList.add(it)
        }
        insertDataPoints(dpList)
        AppLogger.e("INSERT new course with period ${course.periodName}")
    }

    abstract fun insertDataPoint(datapoint: Datapoint)

    abstract fun insertDataPoints(datapoints: List<Datapoint>)

    abstract fun updateCourse(course: Course)

    open fun syncCourse(course: Course): Long {
        val dpList: MutableList<Datapoint> = mutableListOf()
        course.datapoints.forEach {
            // Only unset creator ids (0) are filled from course.id; ids that are already set are
            // kept.
            if (it.courseCreatorId == 0L) {
                it.courseCreatorId = course.id
            }
            dpList.add(it)
        }
        var countInsert = 0
        var countUpdate = 0
        dpList.forEach { datapoint: Datapoint ->
            if (datapoint.id == 0L) {
                insertDataPoint(datapoint)
                countInsert++
            } else {
                updateDataPoint(datapoint)
                countUpdate++
            }
        }
        course.updatedAt = Instant.now().toEpochMilli()
        updateCourse(course)
        AppLogger.e("INSERT: $countInsert DataPoints, UPDATE: $countUpdate, PERIOD: ${course.periodName}")
        // Returns course.count, not the insert or update tallies, which only reach the log.
        return course.count
    }

    abstract fun updateDataPoint(datapoint: Datapoint)
}
