package unnamed

/**
 * Holds the session's access and refresh token.
 */
interface TokenManager {
    val accessToken: String?

    val refreshToken: String?

    fun hasTokens(): Boolean

    fun clearTokens()

    fun saveTokens(accessToken: String?, refreshToken: String?)
}
