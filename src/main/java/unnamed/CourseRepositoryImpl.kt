/*
 * Keeps course data for an installation. fetchCourses asks the API service for one time period and
 * passes the response to CourseResponseHandler, which calls saveCourses. saveCourses looks up the
 * stored period: on an EmptyResultSetException InsertCourseOnEmptyHandler inserts a new course,
 * and on success UpdateCourseHandler merges the entries. shouldLoadNewCourse and observeCourses
 * only read from the DAO. The installation loads asynchronously at construction, and fetchCourses
 * and saveCourses do nothing until it has arrived.
 */
package unnamed

import de.bravara.pvplus.domain.commons.Timeperiod
import de.bravara.pvplus.jamitlabs.data.api.installation.Installation
import androidx.databinding.ObservableInt
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

class CourseRepositoryImpl(
    private val installationRepository: InstallationRepository,
    private val installationApiService: InstallationApiService,
    val courseDao: CourseDaoBase
) : CourseRepository {
    /**
     * Set by the subscription started in init. It stays null until that succeeds, and stays null
     * if loading fails, since the error is only logged.
     */
    internal var installation: Installation? = null

    /**
     * Loading starts here, so a call made right after construction can still find installation
     * null.
     */
    init {
        installationRepository.getInstallation().subscribeSingle(
            onSuccess = { installation = it },
            onError = LoggingErrorHandler
        )
    }

    /**
     * Fetches the course of the given time period from the server
     * and saves it to the database
     */
    override fun fetchCourses(
        timeperiod: Timeperiod,
        before: String,
        onResult: ((Boolean) -> Unit)?,
        onError: ((Throwable) -> Unit)?,
        loading: ObservableInt?,
        solarPlusCustomerData: SolarPlusCustomerData?
    ) {
        // Without an installation this returns at once: onResult, onError and loading are never
        // touched.
        val installation = this.installation ?: return
        // Declared before the call so the success handler can read it later through the
        // currentDisposable lambda and dispose the request after saving.
        var disposable: Disposable? = null
        val call =
            this@CourseRepositoryImpl.installationApiService.fetchCourse(
                installationId = installation.installationId,
                qualifier = timeperiod.qualifier,
                timezone = installation.getTimeZone().id,
                before = before,
                clientid = solarPlusCustomerData?.clientId,
                clientsecret = solarPlusCustomerData?.clientSecret,
                accesstoken = solarPlusCustomerData?.accessToken,
                refreshtoken = solarPlusCustomerData?.refreshToken
            )
        // The Disposable is stored only after requestCourse returns. If the success handler runs
        // before that, currentDisposable yields null and nothing is disposed.
        call.requestCourse(
            onError = ErrorForwarder(onError),
            onSuccess = CourseResponseHandler(
                timeperiod = timeperiod,
                courseRepositoryImpl = this@CourseRepositoryImpl,
                onResult = onResult,
                currentDisposable = { disposable }
            ),
            onResult = onResult,
            loading = loading
        ).also { disposable = it }
    }

    /**
     * Checks if the timeperiod data from the database is out dated
     * Simply compares the time of the given time period with the current time
     */
    override fun shouldLoadNewCourse(timeperiod: Timeperiod, installation: Installation): Single<Boolean> {
        // The newest data point by timestamp and the stored updatedAt, divided by 1000 into
        // seconds, feed isUpdateNeeded.
        return courseDao.observePeriod(timeperiod.qualifier, installation.installationId).flatMap {
            val first = it.dataPoints.maxByOrNull { dataPoint -> dataPoint.timestamp }
            val lastLocalUpdatedUnix = it.course.updatedAt / 1000
            //Convert to unix time
            Single.fromCallable { isUpdateNeeded(first, lastLocalUpdatedUnix, timeperiod) }
        }
    }

    /**
     * Observes the cached course of the given time period
     */
    override fun observeCourses(timeperiod: Timeperiod, installation: Installation): Flowable<Course> {
        return courseDao.fetchPeriod(timeperiod.qualifier, installation.installationId)
            .flatMap { CourseEntityMapper(it) }
    }

    /**
     * All three times are cut to whole seconds and read as UTC, so only their differences matter.
     * With no data point stored the answer is always false.
     */
    private fun isUpdateNeeded(
        latestDataPoint: Datapoint?,
        lastUpdate: Long,
        timeperiod: Timeperiod
    ): Boolean {
        if (latestDataPoint == null) return false
        // Unix times in seconds
        val lastEntryTime = LocalDateTime.ofEpochSecond((latestDataPoint.timestamp / 1000), 0, ZoneOffset.UTC)
        val lastLocalUpdateTime = LocalDateTime.ofEpochSecond(lastUpdate, 0, ZoneOffset.UTC)
        val currentTime = LocalDateTime.ofEpochSecond(Instant.now().toEpochMilli() / 1000, 0, ZoneOffset.UTC)

        return when (timeperiod) {
            Timeperiod.HOUR -> {
                // HOUR is due five minutes after the newest entry.
                currentTime >= lastEntryTime.plusMinutes(5)
            }
            Timeperiod.DAY -> {
                // With a last local update more than 30 days older than the newest entry, a reload
                // is due 30 minutes after that entry. Otherwise it is due 60 minutes after the
                // last update. Example: update at 10:00 and entry at 10:20 on the same day take
                // the else branch, so a reload is due from 11:00.
                if (lastLocalUpdateTime < lastEntryTime.minusDays(30)) {
                    currentTime >= lastEntryTime.plusMinutes(30)
                } else {
                    currentTime >= lastLocalUpdateTime.plusMinutes(60)
                }
            }
            // MONTH and YEAR use the same rule: a reload is due one full day after the last local
            // update.
            Timeperiod.MONTH -> {
                currentTime >= lastLocalUpdateTime.plusDays(1)
            }
            Timeperiod.YEAR -> {
                currentTime >= lastLocalUpdateTime.plusDays(1)
            }
            else -> {
                false
            }
        }
    }

    fun saveCourses(list: List<CourseEntry>, timeperiod: Timeperiod) {
        AppLogger.log("Save fetched course for $timeperiod to database")

        // Same guard as fetchCourses: with no installation loaded, the entries are dropped after
        // the log line.
        val installation = this.installation ?: return

        // Both the lookup and the chosen handler run on the io scheduler, so the database is not
        // touched on the calling thread.
        courseDao.observePeriod(timeperiod.qualifier, installation.installationId).subscribeSingle(
            onError = InsertCourseOnEmptyHandler(timePeriod = timeperiod,
                list = list,
                installation = installation,
                courseRepositoryImpl = this@CourseRepositoryImpl),
            onSuccess = UpdateCourseHandler(timePeriod = timeperiod,
                courseRepositoryImpl = this@CourseRepositoryImpl,
                list = list),
            subscribeOnScheduler = Schedulers.io(),
            observeOnScheduler = Schedulers.io()
        )
    }
}
