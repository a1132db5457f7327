package de.bravara.pvplus.data.profil

import android.content.Context
import de.bravara.pvplus.data.profil.entities.PasswordChangeResponseEntity
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.NetworkModule2
import unnamed.PasswortRestApi
import java.util.concurrent.TimeUnit

/**
 * The platform's password change (POST v3/users/password) with the session's Bearer token. Unlike
 * the other legacy calls, an error status is not turned into an exception: the answer is handed on
 * with its code, because a 400 means a wrong current password.
 */
class PasswortRestApiImpl(context: Context) : PasswortRestApi {

    interface PasswortService {
        @POST("v3/users/password")
        fun changePassword(@Body body: Map<String, String?>): Observable<Response<PasswordChangeResponseEntity>>
    }

    private val service: PasswortService

    init {
        val network = NetworkModule2()
        val endpoints = network.provideEndpoints()
        val client = OkHttpClient.Builder()
            .addInterceptor(network.authInterceptor(context.applicationContext))
            .readTimeout(endpoints.timeoutSeconds.toLong(), TimeUnit.SECONDS)
            .build()
        service = Retrofit.Builder()
            .baseUrl(endpoints.baseUrl)
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(MoshiConverterFactory.create(endpoints.moshi))
            .build()
            .create(PasswortService::class.java)
    }

    override fun changePassword(userName: String?, currentPassword: String?, newPassword: String?): Observable<Response<PasswordChangeResponseEntity>> =
        service.changePassword(mapOf("username" to userName, "old_password" to currentPassword, "new_password" to newPassword))
}
