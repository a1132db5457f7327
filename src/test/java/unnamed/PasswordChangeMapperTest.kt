/*
 * Checks how PasswordChangeMapper maps a change-password response to a PasswordChangeResult.
 * Responses from the mock REST API cover success and a wrong current password, and hand-built
 * error responses with codes 401 and 500 cover other failures.
 */
package unnamed

import de.bravara.pvplus.data.profil.PasswortRestApiMock
import de.bravara.pvplus.data.profil.entities.PasswordChangeResponseEntity
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

class PasswordChangeMapperTest {
    private val mapper = PasswordChangeMapper()

    /**
     * Sends user anna's change to a fixed new password through the mock and maps the first
     * response it emits; only the current password varies.
     */
    private fun mapMock(currentPassword: String) =
        mapper.mapPasswordChangeResponse(PasswortRestApiMock().changePassword("anna", currentPassword, "Neu-2025!").blockingFirst())

    @Test
    fun successAndWrongCurrentPassword() {
        assertEquals(PasswordChangeResult.ERFOLG, mapMock("mock-password"))
        assertEquals(PasswordChangeResult.PASSWORT_FALSCH, mapMock("falsch"))
    }

    @Test
    fun anyOtherFailureIsUnknown() {
        val body = ResponseBody.create(MediaType.parse("application/json"), "{}")
        for (code in listOf(401, 500)) {
            val response = Response.error<PasswordChangeResponseEntity>(code, body)
            assertEquals(PasswordChangeResult.UNBEKANNTER_FEHLER, mapper.mapPasswordChangeResponse(response))
        }
    }
}
