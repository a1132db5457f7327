package de.bravara.pvplus.data.profil;

import de.bravara.pvplus.data.profil.entities.PasswordChangeResponseEntity;

import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import unnamed.PasswortRestApi;
import unnamed.dp0;
import unnamed.l61;
import unnamed.nb1;
import unnamed.ut1;

/**
 * Builds its answers in memory. Only currentPassword decides the outcome; userName and newPassword
 * are ignored.
 */
public class PasswortRestApiMock implements PasswortRestApi {

    public static final PasswordChangeResponseEntity successResponse = new PasswordChangeResponseEntity(Collections.emptyList(), "password changed");
    public static final PasswordChangeResponseEntity wrongPasswordResponse = new PasswordChangeResponseEntity(Collections.singletonList("wrong password!"), null);

    public final dp0<PasswordChangeResponseEntity> adapter = new l61.a().c().c(PasswordChangeResponseEntity.class);;
    public static final MediaType jsonMediaType = MediaType.parse("text/json");

    @Override
    public nb1<ut1<PasswordChangeResponseEntity>> changePassword(String userName, String currentPassword, String newPassword) {
        ut1<PasswordChangeResponseEntity> response;
        // The constant is on the left, so a null currentPassword goes to the error branch instead
        // of throwing.
        if ("mock-password".equals(currentPassword)) {
            response = ut1.g(successResponse);
        } else {
            // Errors come back as status 400, with wrongPasswordResponse serialized as the body.
            String body = adapter.h(wrongPasswordResponse);
            response = ut1.c(400, ResponseBody.create(jsonMediaType, body));
        }

        return nb1.A(response);
    }
}
