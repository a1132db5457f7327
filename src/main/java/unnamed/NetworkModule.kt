package unnamed

class NetworkModule {

    /**
     * Installation calls go through the authenticator and the auth header interceptor; the auth
     * API is built without them.
     */
    fun createInstallationApi(
        restApiFactory: ApiClient,
        authenticator: Authenticator,
        authInterceptor: AuthHeaderInterceptor
    ): InstallationApiService =
        restApiFactory.createAuthenticatedService(
            InstallationApiService::class.java,
            authenticator,
            authInterceptor
        )

    fun createAuthApi(restApiFactory: ApiClient): Candidate = restApiFactory.createService(Candidate::class.java)
}
