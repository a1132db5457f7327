package unnamed

import de.bravara.pvplus.domain.authentication.LoginFailedException
import de.bravara.pvplus.jamitlabs.data.api.login.models.LoginRequest
import io.reactivex.Completable
import retrofit2.HttpException

/**
 * Logs in and keeps the session's tokens; as the authenticator of the authorized services it
 * refreshes them on a 401.
 */
class LoginRepository(
    private val loginApiService: LoginApiService,
    tokenStore: TokenManager
) : TokenAuthenticator(tokenStore, loginApiService) {

    /**
     * Stores both tokens on success. A rejected login (401 or 403) fails with LoginFailedException.
     */
    fun login(email: String, password: String): Completable =
        loginApiService.login(LoginRequest(email, password))
            .onErrorResumeNext { error ->
                io.reactivex.Single.error(
                    if (error is HttpException && (error.code() == 401 || error.code() == 403)) LoginFailedException() else error
                )
            }
            .doOnSuccess { tokenStore.saveTokens(it.token, it.refreshToken) }
            .ignoreElement()
}
