/*
 * Success handler for a course request. It maps the response to entries, may adjust a DAY list
 * depending on debug flags, and saves the entries through saveCourses. It then reports
 * onResult(false) and disposes the request's subscription.
 */
package unnamed

import de.bravara.pvplus.domain.commons.Timeperiod
import de.bravara.pvplus.jamitlabs.data.api.course.models.CourseResponse
import io.reactivex.disposables.Disposable

class CourseResponseHandler(
    private val timeperiod: Timeperiod,
    private val courseRepositoryImpl: CourseRepositoryImpl,
    private val onResult: ((Boolean) -> Unit)?,
    private val currentDisposable: () -> Disposable?
) : (CourseResponse) -> Unit {
    override fun invoke(it: CourseResponse) {
        val entries = CourseResponseMapper.map(it).toMutableList()

        // Only non-empty DAY lists are adjusted. When both debug options are set, aligning the
        // first entry wins and no entry is dropped.
        if (timeperiod == Timeperiod.DAY && entries.size > 0) {
            if (DebugUtils.shouldAlignFirstEntry()) {
                val installation = courseRepositoryImpl.installation
                if (installation != null) {
                    // Moves the first entry's timestamp to the start of its day in the
                    // installation's time zone. This is skipped when no installation is loaded.
                    val entry = entries[0]
                    entry.timestamp = entry.timestamp.startOfDay(installation.getTimeZone())
                    entries[0] = entry
                }
            } else if (DebugUtils.shouldDropUnalignedLastEntry()) {
                val installation = courseRepositoryImpl.installation
                if (installation != null) {
                    val entry = entries.last()
                    // Removes the last entry unless its timestamp already sits exactly at a day
                    // start in the installation's time zone.
                    if (entry.timestamp != entry.timestamp.startOfDay(installation.getTimeZone())) {
                        entries.removeAt(entries.size - 1)
                    }
                }
            }
        }
        courseRepositoryImpl.saveCourses(entries, timeperiod)
        onResult?.invoke(false)
        // Read at the very end, since the Disposable is assigned only after requestCourse has
        // returned.
        currentDisposable()?.dispose()
    }
}
