/*
 * Builds Retrofit service proxies over OkHttp, all sharing one Moshi instance, a 60-second read
 * timeout, a logging interceptor and an interceptor that turns HTTP 426 into ForceUpdateException.
 * createService and createServiceWithAuthenticator target gatewayUrl, while
 * createServiceWithInterceptor targets baseUrl. The two get methods pass the interface class and a
 * builder lambda to serviceFactory.getOrCreate instead of building directly.
 */
package unnamed

import de.bravara.pvplus.commons.exceptions.ForceUpdateException
import de.bravara.pvplus.data.commons.moshiadapter.InstantAdapter
import de.bravara.pvplus.data.commons.moshiadapter.LocalDateAdapter
import de.bravara.pvplus.data.commons.moshiadapter.LocalDateTimeAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.schedulers.Schedulers
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Kotlin class representing an ApiClient to access platform services.
 */
class ApiClient(val baseUrl: String, val gatewayUrl: String) {

    val serviceFactory = AuthServiceFactory(ServiceFactoryDefaults.provide())

    /**
     * This single Moshi is the converter for every Retrofit built here; the Kotlin factory and the
     * three date and time adapters are registered before build.
     */
    val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .add(LocalDateAdapter())
        .add(LocalDateTimeAdapter())
        .add(InstantAdapter())
        .build()

    /**
     * Applied only as the read timeout; connect and write timeouts keep OkHttp's 10-second
     * defaults.
     */
    val timeoutSeconds = 60

    fun addLoggingInterceptor(builder: OkHttpClient.Builder) {
        val interceptor = HttpLoggingInterceptor()
        // Level NONE logs nothing, so the interceptor is in the chain but silent.
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        builder.addInterceptor(interceptor)
    }

    /**
     * A 426 answer (the server asks for a newer app) fails the call with ForceUpdateException.
     */
    fun addForceUpdateInterceptor(builder: OkHttpClient.Builder) {
        builder.addInterceptor { chain ->
            val response = chain.proceed(chain.request())
            if (response.code() == 426) {
                // Closing the response releases its connection before the exception discards it.
                response.close()
                throw ForceUpdateException()
            }
            // Every status other than 426 passes through unchanged.
            response
        }
    }

    fun <I> createService(apiInterface: Class<out I>): I {
        /* Build plain retrofit to be used by unauthorized services */
        val builder = OkHttpClient.Builder()
        builder.readTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
        addLoggingInterceptor(builder)
        addForceUpdateInterceptor(builder)

        // The plain RxJava2 factory runs calls on the subscribing thread; the builders below
        // subscribe on Schedulers.io() instead.
        val retrofit = Retrofit.Builder()
            .baseUrl(gatewayUrl)
            .client(builder.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
        return retrofit.create(apiInterface)
    }

    /**
     * OkHttp calls the authenticator after a 401 response, while the authorization interceptor
     * runs on every request.
     */
    fun <I> createServiceWithAuthenticator(
        apiInterface: Class<out I>,
        authenticator: Authenticator,
        authorizationInterceptor: Interceptor
    ): I {
        /* Build retrofit auth service for gateway calls with authenticator */
        val builder = OkHttpClient.Builder()
            .authenticator(authenticator)
            .addInterceptor(authorizationInterceptor)
            .readTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)

        // buildGatewayRetrofit appends logging and force-update after authorizationInterceptor, so
        // they run after it in the chain.
        val retrofit = buildGatewayRetrofit(builder)
        return retrofit.create(apiInterface)
    }

    fun <I> createServiceWithInterceptor(
        apiInterface: Class<out I>,
        authorizationInterceptor: Interceptor
    ): I {
        /* Build Retrofit service for authorized calls  */
        val builder = OkHttpClient.Builder()
            .addInterceptor(authorizationInterceptor)
            .readTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)

        // Unlike the authenticator variant, this service targets baseUrl rather than gatewayUrl.
        val retrofit = buildBaseRetrofit(builder)
        return retrofit.create(apiInterface)
    }

    fun <I> getServiceWithAuthenticator(
        apiInterface: Class<out I>,
        authenticator: Authenticator,
        authorizationInterceptor: Interceptor
    ): I {
        // The authenticator and interceptor take effect only if getOrCreate runs the lambda.
        return serviceFactory.getOrCreate(apiInterface, { createServiceWithAuthenticator(apiInterface, authenticator, authorizationInterceptor) })
    }


    fun <I> getServiceWithInterceptor(apiInterface: Class<out I>, authorizationInterceptor: Interceptor): I {
        return serviceFactory.getOrCreate(apiInterface, { createServiceWithInterceptor(apiInterface, authorizationInterceptor) })
    }

    /**
     * Appends interceptors to the caller's builder, so passing the same builder twice adds them
     * twice.
     */
    fun buildBaseRetrofit(builder: OkHttpClient.Builder): Retrofit {
        addLoggingInterceptor(builder)
        addForceUpdateInterceptor(builder)
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(builder.build())
            .build()
        return retrofit
    }

    fun buildGatewayRetrofit(builder: OkHttpClient.Builder): Retrofit {
        addLoggingInterceptor(builder)
        addForceUpdateInterceptor(builder)
        val retrofit = Retrofit.Builder()
            .baseUrl(gatewayUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(builder.build())
            .build()
        return retrofit
    }
}
