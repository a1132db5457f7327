/*
 * Loads the documents on the io scheduler. The customer id is read at subscription, a null id
 * becomes an empty string, and the request goes through the factory's Retrofit service.
 */
package de.bravara.pvplus.ui.details.rechnungen

import de.bravara.pvplus.data.rechnungen.DocumentEntity
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.Path
import unnamed.HttpClientFactory

/**
 * The customer's documents (invoices) from the platform (GET v3/customers/{customerId}/documents).
 */
class RechnungenDataSource(private val client: HttpClientFactory, private val customerId: () -> String?) {

    interface DocumentsApi {
        @GET("v3/customers/{customerId}/documents")
        fun getDocuments(@Path("customerId") customerId: String): Single<List<DocumentEntity>>
    }

    /**
     * fromCallable defers reading customerId until subscription, so each call uses the id current
     * at that moment.
     */
    fun getRechnungen(): Single<List<DocumentEntity>> =
        Single.fromCallable { customerId().orEmpty() }
            .subscribeOn(Schedulers.io())
            .flatMap { client.service(DocumentsApi::class.java).getDocuments(it) }
}
