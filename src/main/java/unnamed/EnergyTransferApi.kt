package unnamed

import de.bravara.pvplus.data.geschenke.entities.EnergyTransferEntity
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The platform's energy-transfer call: the transfers of a customer between two dates (ISO dates,
 * both included).
 */
interface EnergyTransferApi {

    @GET("v3/customers/{customerId}/energy-transfers")
    fun requestTransfers(
        @Path("customerId") customerId: String?,
        @Query("from") from: String,
        @Query("to") to: String
    ): Observable<List<EnergyTransferEntity>>
}
