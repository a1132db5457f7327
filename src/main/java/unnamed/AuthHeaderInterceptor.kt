/*
 * Adds an Authorization header carrying the token store's current access token to each outgoing
 * request before passing it on.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(val tokenStore: TokenManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // A null token still adds the header, with an empty value.
        return chain.request().newBuilder()
                .addHeader("Authorization", tokenStore.accessToken ?: "")
                .build()
                .run(chain::proceed)

    }
}
