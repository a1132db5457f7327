/*
 * Keeps an access token and a refresh token in a key-value store under two fixed keys; saving
 * writes both, clearing removes both, and the pair counts as present only when neither stored
 * value reads back null.
 */
package unnamed;

public class TokenStore implements TokenManager {

    private static final String ACCESS_TOKEN_KEY = "access_token";
    private static final String REFRESH_TOKEN_KEY = "refresh_token";

    public final KeyValueStore prefs;

    public TokenStore(KeyValueStore prefs) {
        super();
        this.prefs = prefs;
    }

    @Override
    public boolean hasTokens() {
        // Both must be non-null; the store is read once per key.
        return getAccessToken() != null && getRefreshToken() != null;
    }

    @Override
    public void clearTokens() {
        prefs.remove(ACCESS_TOKEN_KEY);
        prefs.remove(REFRESH_TOKEN_KEY);
    }

    @Override
    public String getRefreshToken() {
        return prefs.getString(REFRESH_TOKEN_KEY);
    }

    @Override
    public void saveTokens(String accessToken, String refreshToken) {
        prefs.putString(ACCESS_TOKEN_KEY, accessToken);
        prefs.putString(REFRESH_TOKEN_KEY, refreshToken);
    }

    @Override
    public String getAccessToken() {
        return prefs.getString(ACCESS_TOKEN_KEY);
    }
}
