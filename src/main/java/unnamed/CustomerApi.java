/*
 * Retrofit interface whose single GET on v3/customers/ delivers one CustomerResponse as an RxJava
 * Single.
 */
package unnamed;

import de.bravara.pvplus.data.authentication.userdata.CustomerResponse;
import io.reactivex.Single;
import retrofit2.http.GET;

public interface CustomerApi {
    @GET("v3/customers/")
    Single<CustomerResponse> fetchCustomer();
}
