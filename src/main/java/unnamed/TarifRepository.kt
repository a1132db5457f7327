package unnamed

import de.bravara.pvplus.data.details.tarif.entities.ContractEntity
import de.bravara.pvplus.data.details.tarif.entities.TarifEntity
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * A contract and its tariff from the platform (GET v3/customers/{customerId}/contracts/{contractId}
 * and .../tariff).
 */
class TarifRepository(private val client: HttpClientFactory) {

    interface TarifApi {
        @GET("v3/customers/{customerId}/contracts/{contractId}")
        fun getContract(@Path("customerId") customerId: String, @Path("contractId") contractId: String): Single<ContractEntity>

        @GET("v3/customers/{customerId}/contracts/{contractId}/tariff")
        fun getTariff(@Path("customerId") customerId: String, @Path("contractId") contractId: String): Single<TarifEntity>
    }

    fun getContract(customerId: String, contractId: String): Single<ContractEntity> =
        client.service(TarifApi::class.java).getContract(customerId, contractId)

    fun getTariff(customerId: String, contractId: String): Single<TarifEntity> =
        client.service(TarifApi::class.java).getTariff(customerId, contractId)

    /** A text of the app, for the screen that shows these data. */
    fun getString(id: Int): String = client.getString(id)
}
