/*
 * Success handler for the stored-course lookup in saveCourses. It rebuilds a Course from the
 * stored relation, adds the fetched entries to it and writes it back through the DAO's syncCourse.
 */
package unnamed

import de.bravara.pvplus.domain.commons.Timeperiod

class UpdateCourseHandler(
    private val timePeriod: Timeperiod,
    private val courseRepositoryImpl: CourseRepositoryImpl,
    private val list: List<CourseEntry>
) : (RelationCourseWithDataPoints) -> Unit {
    override fun invoke(courseWithDatapoints: RelationCourseWithDataPoints) {
//                                    Exists, update the data
        AppLogger.log("Update existing course for period $timePeriod")
        val freshCourse =
            Course(courseWithDatapoints)
        freshCourse.addDataPoints(list)
        courseRepositoryImpl.courseDao.syncCourse(freshCourse)
    }
}
