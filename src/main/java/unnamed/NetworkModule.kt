/*
 * Builds the two API services from the shared client: installation calls get the authenticator and
 * the auth header interceptor, while login calls are created without them.
 */
package unnamed

import okhttp3.Authenticator

class NetworkModule {

    fun createInstallationApi(
        restApiFactory: ApiClient,
        authenticator: Authenticator,
        authInterceptor: AuthHeaderInterceptor
    ): InstallationApiService =
        restApiFactory.getServiceWithAuthenticator(
            InstallationApiService::class.java,
            authenticator,
            authInterceptor
        )

    fun createAuthApi(restApiFactory: ApiClient): LoginApiService = restApiFactory.createService(LoginApiService::class.java)
}
