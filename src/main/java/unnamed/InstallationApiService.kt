/*
 * Retrofit interface of the installation endpoints, where each call is a Single that emits one
 * parsed response or an error. Path ids fill the relative path, and Retrofit leaves nullable query
 * parameters out of the URL when they are null.
 */
package unnamed

import de.bravara.pvplus.jamitlabs.data.api.course.models.CourseResponse
import de.bravara.pvplus.jamitlabs.data.api.dashboard.models.DashboardResponse
import de.bravara.pvplus.jamitlabs.data.api.installation.Installation
import de.bravara.pvplus.jamitlabs.data.api.installation.InstallationDataAvailabilityTimeSpan
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The installation calls of the app gateway (relative paths under the gateway's base URL).
 */
interface InstallationApiService {
    /**
     * Declared as a property, so the GET annotation sits on its getter, the method Retrofit sees.
     */
    @get:GET("installations")
    val installations: Single<List<Installation>>

    @GET("installations/{installationId}/timespan")
    fun getTimeSpan(
        @Path("installationId") installationId: String,
        @Query("timezone") timezone: String
    ): Single<InstallationDataAvailabilityTimeSpan>

    /**
     * qualifier, timezone and before are required; the four credential parameters are nullable and
     * are dropped from the query when null.
     */
    @GET("installations/{installationId}/course")
    fun fetchCourse(
        @Path("installationId") installationId: String,
        @Query("qualifier") qualifier: String,
        @Query("timezone") timezone: String,
        @Query("before") before: String,
        @Query("clientid") clientid: String?,
        @Query("clientsecret") clientsecret: String?,
        @Query("accesstoken") accesstoken: String?,
        @Query("refreshtoken") refreshtoken: String?
    ): Single<CourseResponse>

    /**
     * Every id besides installationId is optional and is sent only when non-null; wallboxIds goes
     * out as one string.
     */
    @GET("installations/{installationId}/dashboard")
    fun getDashboard(
        @Path("installationId") installationId: String,
        @Query("customerId") customerId: String?,
        @Query("contractId") contractId: String?,
        @Query("accountId") accountId: String?,
        @Query("meterId") meterId: String?,
        @Query("wallboxIds") wallboxIds: String?
    ): Single<DashboardResponse>
}
