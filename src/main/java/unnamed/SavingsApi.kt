package unnamed

import de.bravara.pvplus.data.ersparnisse.SavingsEntity
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The platform's savings call: the latest [limit] savings records of a contract for a period
 * qualifier (WOCHE, MONAT, JAHR, GESAMT), newest first.
 */
interface SavingsApi {

    @GET("v3/customers/{customerId}/contracts/{contractId}/savings")
    fun requestSavings(
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?,
        @Query("period") period: String,
        @Query("limit") limit: Int
    ): Observable<List<SavingsEntity>>
}
