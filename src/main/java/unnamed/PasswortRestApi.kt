package unnamed

import de.bravara.pvplus.data.profil.entities.PasswordChangeResponseEntity
import io.reactivex.Observable
import retrofit2.Response

/**
 * Changes the password of the logged-in user. The answer is handed on as it came, error codes
 * included; PasswordChangeMapper reads it.
 */
interface PasswortRestApi {
    fun changePassword(userName: String?, currentPassword: String?, newPassword: String?): Observable<Response<PasswordChangeResponseEntity>>
}
