/*
 * Maps a Retrofit password-change response to a PasswordChangeResult without reading its body. Any
 * successful code gives ERFOLG, HTTP 400 gives PASSWORT_FALSCH, and every other code gives
 * UNBEKANNTER_FEHLER.
 */
package unnamed;

import de.bravara.pvplus.data.profil.entities.PasswordChangeResponseEntity;

import retrofit2.Response;

public class PasswordChangeMapper {

    public PasswordChangeResult mapPasswordChangeResponse(Response<PasswordChangeResponseEntity> response) {
        if (response.isSuccessful()) {
            return PasswordChangeResult.ERFOLG;
        } else {
            if (response.code() == 400) {
                return PasswordChangeResult.PASSWORT_FALSCH;
            } else {
                return PasswordChangeResult.UNBEKANNTER_FEHLER;
            }
        }
    }
}
