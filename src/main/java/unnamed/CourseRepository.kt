package unnamed

import androidx.databinding.ObservableInt
import de.bravara.pvplus.domain.commons.Timeperiod
import de.bravara.pvplus.jamitlabs.data.api.installation.Installation
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * The courses (chart points per period) of the selected installation: fetched from the gateway,
 * cached in the Course and Datapoint tables.
 */
interface CourseRepository {
    fun fetchCourses(
        timeperiod: Timeperiod,
        before: String,
        onResult: ((Boolean) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
        loading: ObservableInt? = null,
        solarPlusCustomerData: SolarPlusCustomerData? = null
    )

    fun shouldLoadNewCourse(timeperiod: Timeperiod, installation: Installation): Single<Boolean>

    fun observeCourses(timeperiod: Timeperiod, installation: Installation): Flowable<Course>
}

/**
 * Runs a course request: [onResult] gets true when it starts and false when it fails (the success
 * handler reports the end itself), [loading] counts it while it runs.
 */
fun <T> Single<T>.requestCourse(
    onError: (Throwable) -> Unit,
    onSuccess: (T) -> Unit,
    onResult: ((Boolean) -> Unit)?,
    loading: ObservableInt?
): Disposable = subscribeSingle(
    onError = { onResult?.invoke(false); onError(it) },
    onSuccess = onSuccess,
    onDispose = { running -> if (running) onResult?.invoke(true) },
    counter = loading
)
