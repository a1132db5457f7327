/*
 * Retrofit interface of the two authentication calls, each posting its request object as the body.
 */
package unnamed

import de.bravara.pvplus.jamitlabs.data.api.login.models.LoginRequest
import de.bravara.pvplus.jamitlabs.data.api.login.models.LoginResponse
import de.bravara.pvplus.jamitlabs.data.api.login.models.RefreshTokenRequest
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The gateway's authentication calls; used without the token authenticator.
 */
interface LoginApiService {
    /**
     * Path relative to the Retrofit base URL.
     */
    @POST("auth/login")
    fun login(@Body request: LoginRequest): Single<LoginResponse>

    /**
     * Unlike login, refresh returns an Observable rather than a Single.
     */
    @POST("auth/refresh")
    fun refreshToken(@Body request: RefreshTokenRequest): Observable<LoginResponse>
}
