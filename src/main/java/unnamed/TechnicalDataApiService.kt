/*
 * Declares the two Retrofit calls for a plant's data and for its battery's data. Both take the
 * plant id as a path segment and the customer id as a query parameter, and each returns a
 * single-result stream.
 */
package unnamed

import de.bravara.pvplus.jamitlabs.data.api.technicalData.models.BatteryData
import de.bravara.pvplus.jamitlabs.data.api.technicalData.models.PlantData
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The plant and battery calls of the platform (relative paths under its base URL).
 */
interface TechnicalDataApiService {
    @GET("v3/plants/{plantId}")
    fun getPlantData(
        @Path("plantId") plantId: String?,
        @Query("solarPlusCustomerId") solarPlusCustomerId: String?
    ): Single<PlantData>

    @GET("v3/plants/{plantId}/battery")
    fun getBatteryData(
        @Path("plantId") plantId: String?,
        @Query("solarPlusCustomerId") solarPlusCustomerId: String?
    ): Single<BatteryData>
}
