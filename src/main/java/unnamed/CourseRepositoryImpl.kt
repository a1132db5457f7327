package unnamed

import de.bravara.pvplus.domain.commons.Timeperiod
import de.bravara.pvplus.jamitlabs.data.api.installation.Installation

class CourseRepositoryImpl(
    private val installationRepository: InstallationRepository,
    private val installationApiService: InstallationApiService,
    val courseDao: CourseDao
) : CourseRepository {
    internal var installation: Installation? = null

    /**
     * The installation is loaded asynchronously. Until onSuccess runs, fetchCourses and
     * saveCourses return without doing anything, and a failure is only logged, leaving it null.
     */
    init {
        subscribeSingle(
            source = installationRepository.getInstallation(),
            onSuccess = { installation = it },
            onFailure = LoggingErrorHandler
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
        // Without an installation this returns silently, so neither onResult nor onError is
        // invoked.
        val installation = this.installation ?: return
        // Read lazily through currentDisposable, because it is only assigned after requestCourse
        // has returned.
        var disposable: Disposable? = null
        val call =
            this@CourseRepositoryImpl.installationApiService.fetchCourse(
                installationId = installation.installationId,
                qualifier = timeperiod.qualifier,
                timezone = installation.timeZone.asString(),
                before = before,
                clientid = solarPlusCustomerData?.clientId,
                clientsecret = solarPlusCustomerData?.clientSecret,
                accesstoken = solarPlusCustomerData?.accessToken,
                refreshtoken = solarPlusCustomerData?.refreshToken
            )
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
    override fun shouldLoadNewCourse(timeperiod: Timeperiod, installation: Installation): SingleResult<Boolean> {
        // The newest datapoint is picked by timestamp and is null when the cached course has none.
        return courseDao.observePeriod(timeperiod.qualifier, installation.installationId).flatMap {
            val first = it.datapoints.maxByOrNull { dataPoint -> dataPoint.timestamp }
            // lastUpdate is in milliseconds; dividing by 1000 gives Unix seconds, e.g. 5000 ms
            // becomes 5 s.
            val lastLocalUpdatedUnix = it.course.lastUpdate / 1000
            //Convert to unix time
            SingleResult.fromCallable { isUpdateNeeded(first, lastLocalUpdatedUnix, timeperiod) }
        }
    }

    /**
     * Observes the cached course of the given time period
     */
    override fun observeCourses(timeperiod: Timeperiod, installation: Installation): Flowable<Course> {
        return courseDao.fetchPeriod(timeperiod.qualifier, installation.installationId)
            .flatMap { CourseEntityMapper(it) }
    }

    private fun isUpdateNeeded(
        latestDataPoint: Datapoint?,
        lastUpdate: Long,
        timeperiod: Timeperiod
    ): Boolean {
        // With no cached datapoints no update is reported as needed.
        if (latestDataPoint == null) return false
        // Unix times in seconds
        val lastEntryTime = Moment.of((latestDataPoint.timestamp / 1000), 0, TimeScale.UTC)
        val lastLocalUpdateTime = Moment.of(lastUpdate, 0, TimeScale.UTC)
        // All three moments are whole seconds in UTC; integer division drops the milliseconds.
        val currentTime = Moment.of(DateTime.now().toEpochMillis() / 1000, 0, TimeScale.UTC)

        return when (timeperiod) {
            Timeperiod.HOUR -> {
                // HOUR is true whenever the newest entry is no later than five minutes after now.
                currentTime.plusMinutes(5) >= lastEntryTime
            }
            Timeperiod.DAY -> {
                // DAY compares against the newest entry with 30 minutes of slack when the last
                // local update is more than 30 days older than that entry. Otherwise it compares
                // against the last update with 60 minutes of slack.
                if (lastLocalUpdateTime < lastEntryTime.minusDays(30)) {
                    currentTime.plusMinutes(30) >= lastEntryTime
                } else {
                    currentTime.plusMinutes(60) >= lastLocalUpdateTime
                }
            }
            Timeperiod.MONTH -> {
                // MONTH and YEAR share one rule with a day of slack on the last local update.
                currentTime.plusDays(1) >= lastLocalUpdateTime
            }
            Timeperiod.YEAR -> {
                currentTime.plusDays(1) >= lastLocalUpdateTime
            }
            else -> {
                // Any other period never triggers a refresh.
                false
            }
        }
    }

    fun saveCourses(list: List<CourseEntry>, timeperiod: Timeperiod) {
        AppLogger.log("Save fetched course for $timeperiod to database")

        val installation = this.installation ?: return

        // Runs on the io scheduler. An error from observePeriod goes to
        // InsertCourseOnEmptyHandler, which inserts only when no row exists, and a found row is
        // merged by UpdateCourseHandler.
        subscribeSingleOn(
            source = courseDao.observePeriod(timeperiod.qualifier, installation.installationId),
            onError = InsertCourseOnEmptyHandler(timePeriod = timeperiod,
                list = list,
                installation = installation,
                courseRepositoryImpl = this@CourseRepositoryImpl),
            onSuccess = UpdateCourseHandler(timePeriod = timeperiod,
                courseRepositoryImpl = this@CourseRepositoryImpl,
                list = list),
            scheduler = Schedulers.io()
        )
    }
}
