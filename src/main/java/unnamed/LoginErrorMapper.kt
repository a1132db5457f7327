/*
 * Turns login failures into one of four LoginError values and then into a localized message from
 * ResourceProvider. getMessageFor chains mapError and getErrorMessage. A CompositeException is
 * unpacked by mapping each inner exception and keeping the first result that is not
 * FEHLGESCHLAGEN.
 */
package unnamed

import de.bravara.pvplus.domain.authentication.LoginFailedException
import de.bravara.pvplus.R
import io.reactivex.exceptions.CompositeException
import java.io.IOException
import java.net.SocketTimeoutException

class LoginErrorMapper(private val resourceProvider: ResourceProvider) {

    enum class LoginError {
        SERVER_NICHT_ERREICHBAR,
        VERBINDUNG_TIMEOUT,
        AUTHENTIFIZIERUNG_FEHLGESCHLAGEN,
        FEHLGESCHLAGEN
    }

    fun getErrorMessage(loginError: LoginError) =
        when (loginError) {
            LoginError.SERVER_NICHT_ERREICHBAR -> resourceProvider.getString(R.string.login_failed_server_not_reachable)
            LoginError.VERBINDUNG_TIMEOUT -> resourceProvider.getString(R.string.login_failed_timeout)
            LoginError.AUTHENTIFIZIERUNG_FEHLGESCHLAGEN -> resourceProvider.getString(
                R.string.login_failed_auth_failed
            )
            LoginError.FEHLGESCHLAGEN,
            -> resourceProvider.getString(R.string.generic_error_message)
        }

    fun mapCompositeError(throwable: CompositeException): LoginError {
        // Keeps the first specific error in the inner exceptions' order, e.g.
        // [IllegalStateException, SocketTimeoutException] gives VERBINDUNG_TIMEOUT. An empty list,
        // or one with only generic failures, yields FEHLGESCHLAGEN. A nested CompositeException
        // recurses through mapError.
        return throwable.exceptions.map { mapError(it) }.find { isSpecificError(it) }
            ?: LoginError.FEHLGESCHLAGEN
    }

    fun getMessageFor(throwable: Throwable) = getErrorMessage(mapError(throwable))

    /**
     * Only LoginFailedException yields an authentication failure; a timeout maps to
     * VERBINDUNG_TIMEOUT, other I/O failures to SERVER_NICHT_ERREICHBAR, the rest to FEHLGESCHLAGEN.
     */
    fun mapError(throwable: Throwable) =
        when (throwable) {
            is CompositeException -> mapCompositeError(throwable)
            is LoginFailedException -> LoginError.AUTHENTIFIZIERUNG_FEHLGESCHLAGEN
            is SocketTimeoutException -> LoginError.VERBINDUNG_TIMEOUT
            is IOException -> LoginError.SERVER_NICHT_ERREICHBAR
            else -> LoginError.FEHLGESCHLAGEN
        }

    /**
     * Identity comparison works because each enum constant is a single instance.
     */
    fun isSpecificError(fehler: LoginError) = fehler !== LoginError.FEHLGESCHLAGEN
}
