package unnamed

import okhttp3.Interceptor

class ApiModule {
    /**
     * Technical data comes from the platform base with the bearer header, without token refresh.
     */
    fun provideTechnicalDataApiService(apiClient: ApiClient, interceptor: Interceptor): TechnicalDataApiService =
        apiClient.getServiceWithInterceptor(TechnicalDataApiService::class.java, interceptor)
}
