package unnamed;

import de.bravara.pvplus.jamitlabs.data.api.login.models.LoginResponse;
import de.bravara.pvplus.jamitlabs.data.api.login.models.RefreshTokenRequest;
import de.bravara.pvplus.domain.authentication.LoginRequiredException;

import io.reactivex.Observable;
import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {

    public final TokenManager tokenStore;
    public final LoginApiService loginApi;

    /**
     * Simple constructor for this class
     *
     * @param tokenStore the token store containing the refresh token
     * @param loginApi the API used to refresh the tokens
     */
    public TokenAuthenticator(TokenManager tokenStore, LoginApiService loginApi) {
        this.tokenStore = tokenStore;
        this.loginApi = loginApi;
    }

    /**
     * Built per call, so the request carries the refresh token stored at that time.
     */
    public Observable<LoginResponse> refreshResult() {
        return Observable.defer(() -> loginApi.refreshToken(new RefreshTokenRequest(tokenStore.getRefreshToken())));
    }

    private void saveTokens(LoginResponse refreshTokenDto) {
        tokenStore.saveTokens(refreshTokenDto.getToken(), refreshTokenDto.getRefreshToken());
    }



    @Override
    public Request authenticate(Route route, Response response) {
        AppLogger.log(String.format("Attempting to authenticate for %s after %d %s",
                response.request().url().encodedPath(),
                response.code(), response.message()));

        Request request = response.request();

        // A prior response means an earlier authentication attempt already failed
        if (response.priorResponse() != null) {
            // Throwing rather than returning null ends the call with LoginRequiredException
            // instead of retrying again.
            throw new LoginRequiredException();
        }
        // Blocks on the refresh, and both fallbacks fail with LoginRequiredException. The new
        // tokens are saved before the request is rebuilt.
        saveTokens(refreshResult().onErrorResumeNext(Observable.error(new LoginRequiredException()))
                .switchIfEmpty(Observable.error(new LoginRequiredException()))
                .blockingFirst());

        // The header is read after saving, so the retry carries the refreshed token. header
        // replaces any existing Authorization value.
        return request.newBuilder()
                .header("Authorization", tokenStore.getAccessToken())
                .build();
    }
}
