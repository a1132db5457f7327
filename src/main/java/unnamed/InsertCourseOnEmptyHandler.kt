/*
 * Error handler for the stored-course lookup in saveCourses. An EmptyResultSetException means
 * nothing is stored for the period, so a new Course built from the entries and installation is
 * saved. Any other error is only logged and nothing is written.
 */
package unnamed

import androidx.room.EmptyResultSetException
import de.bravara.pvplus.domain.commons.Timeperiod
import de.bravara.pvplus.jamitlabs.data.api.installation.Installation

class InsertCourseOnEmptyHandler(
    private val timePeriod: Timeperiod,
    private val list: List<CourseEntry>,
    private val installation: Installation,
    private val courseRepositoryImpl: CourseRepositoryImpl
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        if (it is EmptyResultSetException) {
            // Not stored yet, simply insert it
            AppLogger.log("Insert new course for period $timePeriod")
            val courseEntity = Course(list, timePeriod, installation)
            courseRepositoryImpl.courseDao.saveCourse(courseEntity)
        } else {
            AppLogger.logThrowable(it, "Error occured while inserting a CourseEntity into the Database")
        }
    }
}
