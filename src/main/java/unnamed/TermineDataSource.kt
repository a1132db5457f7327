/*
 * Fetches the current customer's appointments with one Retrofit call; the customer id is read from
 * the supplied function.
 */
package unnamed

import de.bravara.pvplus.data.details.termine.entities.TerminEntity
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The customer's appointments from the platform (GET v3/customers/{customerId}/appointments).
 */
class TermineDataSource(private val client: HttpClientFactory, private val customerId: () -> String?) {

    interface TermineApi {
        @GET("v3/customers/{customerId}/appointments")
        fun getAppointments(@Path("customerId") customerId: String): Single<List<TerminEntity>>
    }

    /**
     * The id is read at subscription on an io thread, so each subscribe uses the id current then;
     * a null id becomes an empty path segment.
     */
    fun getTermine(): Single<List<TerminEntity>> =
        Single.fromCallable { customerId().orEmpty() }
            .subscribeOn(Schedulers.io())
            .flatMap { client.service(TermineApi::class.java).getAppointments(it) }
}
