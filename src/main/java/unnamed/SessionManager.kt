package unnamed

/**
 * The user's session: logged in while both tokens are stored.
 */
class SessionManager(private val tokenStore: TokenManager) {

    fun isLoggedIn(): Boolean = tokenStore.hasTokens()

    /**
     * Starts a new session on the login screen: what is left of an earlier one (a single token)
     * is dropped, so the next login stores a complete pair.
     */
    fun start() {
        if (!tokenStore.hasTokens()) tokenStore.clearTokens()
    }

    /**
     * Ends the session: the tokens are removed.
     */
    fun clear() {
        tokenStore.clearTokens()
    }
}
