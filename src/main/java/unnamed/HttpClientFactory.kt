package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import de.bravara.pvplus.commons.exceptions.DataInconsistentException
import de.bravara.pvplus.commons.exceptions.ForceUpdateException
import de.bravara.pvplus.commons.exceptions.JsonParsingException
import de.bravara.pvplus.commons.exceptions.NotReachableException
import de.bravara.pvplus.commons.exceptions.UndefinedStatusCodeException
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * The legacy screens' client and context wrapper: colors and strings of the context, and Retrofit
 * services on the platform base URL (NetworkModule2.provideEndpoints) with the Bearer token of the
 * token store. Every parsed answer is checked with DtoValidator; a non-success answer becomes one
 * of the exceptions in de.bravara.pvplus.commons.exceptions (see [errorFor]).
 */
class HttpClientFactory(val context: Context) {

    fun getColor(id: Int): Int = ContextCompat.getColor(context, id)

    fun getString(id: Int): String = context.getString(id)

    fun <S> service(api: Class<S>): S {
        val network = NetworkModule2()
        val endpoints = network.provideEndpoints()
        val client = OkHttpClient.Builder()
            .addInterceptor(network.authInterceptor(context.applicationContext))
            .addInterceptor(ERROR_INTERCEPTOR)
            .readTimeout(endpoints.timeoutSeconds.toLong(), TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(endpoints.baseUrl)
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(ValidatingConverterFactory(MoshiConverterFactory.create(endpoints.moshi)))
            .build()
            .create(api)
    }

    /** Parses with Moshi, then runs DtoValidator over the result (nested Dtos included). */
    class ValidatingConverterFactory(private val delegate: Converter.Factory) : Converter.Factory() {
        override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
            val converter = delegate.responseBodyConverter(type, annotations, retrofit) ?: return null
            return Converter<ResponseBody, Any?> { body ->
                val value = try {
                    converter.convert(body)
                } catch (e: JsonDataException) {
                    throw JsonParsingException(e.message)
                } catch (e: JsonEncodingException) {
                    throw JsonParsingException(e.message)
                }
                DtoValidator<Any?>().process(value)
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(context: Context): HttpClientFactory = HttpClientFactory(context)

        /**
         * 409 DataInconsistentException, 426 ForceUpdateException, 503 NotReachableException, any
         * other non-success code UndefinedStatusCodeException.
         */
        @JvmStatic
        fun errorFor(code: Int): RuntimeException = when (code) {
            409 -> DataInconsistentException()
            426 -> ForceUpdateException()
            503 -> NotReachableException()
            else -> UndefinedStatusCodeException()
        }

        /** A server that can't be reached gives NotReachableException. */
        val ERROR_INTERCEPTOR = Interceptor { chain ->
            val response = try {
                chain.proceed(chain.request())
            } catch (e: IOException) {
                throw NotReachableException()
            }
            if (!response.isSuccessful) {
                response.close()
                throw errorFor(response.code())
            }
            response
        }
    }
}
