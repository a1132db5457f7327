/*
 * Builds network objects by hand: an interceptor that adds a bearer token to each request,
 * repositories wired to the service locator's token store, and an API client whose URLs come from
 * system properties.
 */
package unnamed

import android.content.Context
import de.bravara.pvplus.SolarPlusApp
import okhttp3.Interceptor

class NetworkModule2 {
    fun getAccessToken(appContext: Context): String {
        // Falls back to an empty string when the context is not SolarPlusApp or any link in the
        // chain is null.
        return (appContext as? SolarPlusApp)?.serviceLocator?.tokenStore?.accessToken ?: ""
    }

    fun authInterceptor(appContext: Context): Interceptor {
        return Interceptor { chain ->
            val request = chain.request()
            // The token is read on each request rather than when the interceptor is built, so a
            // replaced token is picked up.
            chain.proceed(request.newBuilder().addHeader("Authorization", "Bearer ${getAccessToken(appContext)}").build())
        }
    }

    fun provideLoginRepository(serviceLocator: ServiceLocator, loginApiService: LoginApiService): LoginRepository {
        return LoginRepository(loginApiService, serviceLocator.tokenStore)
    }

    fun provideTokenRepository(
        serviceLocator: ServiceLocator,
    ): AuthHeaderInterceptor {
        return AuthHeaderInterceptor(serviceLocator.tokenStore)
    }

    fun provideEndpoints(): ApiClient {
        // Each default URL is used only when its system property is unset.
        return ApiClient(
            baseUrl = System.getProperty("pvplus.platformUrl", "https://api.energy-platform.example/"),
            gatewayUrl = System.getProperty("pvplus.gatewayUrl", "https://app-gateway.example/v1/app/")
        )
    }
}
