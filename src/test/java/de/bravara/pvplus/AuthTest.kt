/*
 * Builds the app's client, token store and login repository directly against a fresh stub server
 * per test, pointing the URL properties at the server before building the client. It then calls a
 * test-only endpoint through the client's authenticated service. The tests cover a rejected and an
 * accepted login, a refresh after the server expires the access token, and a refresh with unknown
 * tokens failing with LoginRequiredException.
 */
package de.bravara.pvplus

import org.robolectric.RuntimeEnvironment
import de.bravara.pvplus.domain.authentication.LoginFailedException
import de.bravara.pvplus.domain.authentication.LoginRequiredException
import de.bravara.pvplus.stubserver.StubServer
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.http.GET
import unnamed.ApiClient
import unnamed.AuthHeaderInterceptor
import unnamed.KeyValueStore
import unnamed.LoginErrorMapper
import unnamed.LoginRepository
import unnamed.NetworkModule2
import unnamed.ResourceProviderImpl
import unnamed.TokenStore

/**
 * Login, token refresh on 401 and its failure, through the app's network classes against the stub server.
 */
@RunWith(RobolectricTestRunner::class)
class AuthTest {
    /**
     * A minimal authenticated endpoint, used only to trigger calls that go through the
     * authenticator.
     */
    interface Installations {
        @GET("installations")
        fun installations(): Single<List<Map<String, Any>>>
    }

    private lateinit var server: StubServer
    private lateinit var tokenStore: TokenStore
    private lateinit var repository: LoginRepository
    private lateinit var api: Installations

    @Before
    fun setUp() {
        server = StubServer.start(0)
        System.setProperty("pvplus.platformUrl", server.baseUrl())
        System.setProperty("pvplus.gatewayUrl", server.gatewayUrl())
        val client: ApiClient = NetworkModule2().provideEndpoints()
        tokenStore = TokenStore(KeyValueStore(RuntimeEnvironment.getApplication()))
        repository = LoginRepository(client.createService(unnamed.LoginApiService::class.java), tokenStore)
        // Calls from this service send the stored access token through AuthHeaderInterceptor and
        // use the repository as authenticator.
        api = client.createServiceWithAuthenticator(Installations::class.java, repository, AuthHeaderInterceptor(tokenStore))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun wrongPasswordFailsAndRightOneStoresTokens() {
        // blockingGet on the login result returns the error instead of throwing it, so a rejected
        // password yields the exception object.
        val error = repository.login("anna.sonnenschein@example.org", "falsch").blockingGet()
        assertTrue(error is LoginFailedException)
        val mapper = LoginErrorMapper(ResourceProviderImpl(RuntimeEnvironment.getApplication()))
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_failed_auth_failed), mapper.getMessageFor(error!!))
        // blockingAwait throws if this login fails, which would fail the test.
        repository.login("anna.sonnenschein@example.org", "Sonne-2024!").blockingAwait()
        assertTrue(tokenStore.hasTokens())
    }

    @Test
    fun expiredAccessTokenIsRefreshedOnceAndTheCallRetried() {
        repository.login("anna.sonnenschein@example.org", "Sonne-2024!").blockingAwait()
        val before = tokenStore.accessToken
        // After the server expires the tokens, the next call must refresh once and retry. That is
        // why both a non-empty list and a changed access token are required.
        server.expireAccessTokens()
        assertTrue(api.installations().blockingGet().isNotEmpty())
        assertNotEquals(before, tokenStore.accessToken)
    }

    @Test(expected = LoginRequiredException::class)
    fun unknownRefreshTokenEndsInLoginRequired() {
        // The server knows neither token, so the refresh fails and LoginRequiredException
        // propagates out of blockingGet.
        tokenStore.saveTokens("stale-access", "stale-refresh")
        api.installations().blockingGet()
    }
}
