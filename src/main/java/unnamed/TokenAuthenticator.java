package unnamed;

import de.bravara.pvplus.data.authentication.entities.LoginResponseDto;
import de.bravara.pvplus.data.authentication.entities.RefreshTokenRequestDto;
import de.bravara.pvplus.domain.authentication.LoginRequiredException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {

    public static final qz0 logger = qs.d(TokenAuthenticator.class);

    public final TokenManager tokenStore;
    public final nb1<LoginResponseDto> refreshResult;

    /**
     * Simple constructor for this class
     *
     * @param tokenStore the token store containing the refresh token
     * @param apiFactory the API used to refresh the tokens
     */
    public TokenAuthenticator(TokenManager tokenStore, AuthenticationApi apiFactory) {
        this.tokenStore = tokenStore;
        // The request body is built once, holding the refresh token read here, and every
        // authenticate call reuses it.
        this.refreshResult = apiFactory.refreshToken(new RefreshTokenRequestDto(tokenStore.c()))
                .j(kw1.o());

    }

    private void saveTokens(LoginResponseDto refreshTokenDto) {
        tokenStore.d(refreshTokenDto.getToken(), refreshTokenDto.getRefreshToken());
    }



    @Override
    public Request authenticate(Route route, Response response) {
        logger.c("Attempting to authenticate for %s after %d %s",
                response.request().url().encodedPath(),
                response.code(), response.message());

        Request request = response.request();

        // A prior response means an earlier authentication attempt already failed
        if (response.priorResponse() != null) {
            // Throwing rather than returning null ends the call with LoginRequiredException
            // instead of retrying again.
            throw new LoginRequiredException();
        }
        // Blocks on the refresh, and both fallbacks fail with LoginRequiredException. The new
        // tokens are saved before the request is rebuilt.
        we1.h(refreshResult.G(nb1.q(new LoginRequiredException()))
                .Q(nb1.q(new LoginRequiredException()))
                .g()).d(this::saveTokens);

        // The header is read after saving, so the retry carries the refreshed token. header
        // replaces any existing Authorization value.
        return request.newBuilder()
                .header("Authorization", tokenStore.e())
                .build();
    }
}
