/*
 * Answers password changes without any network call, wrapping each result in a single-item
 * Observable. Only the fixed literal checked below counts as the correct current password. Any
 * other value gets an HTTP 400 whose body is wrongPasswordResponse serialized to JSON by Moshi, so
 * callers decode it as they would a server's error body.
 */
package de.bravara.pvplus.data.profil;

import de.bravara.pvplus.data.profil.entities.PasswordChangeResponseEntity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import io.reactivex.Observable;

import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Response;

import unnamed.PasswortRestApi;

public class PasswortRestApiMock implements PasswortRestApi {

    public static final PasswordChangeResponseEntity successResponse = new PasswordChangeResponseEntity(Collections.emptyList(), "password changed");
    public static final PasswordChangeResponseEntity wrongPasswordResponse = new PasswordChangeResponseEntity(Collections.singletonList("wrong password!"), null);

    public final JsonAdapter<PasswordChangeResponseEntity> adapter = new Moshi.Builder().build().adapter(PasswordChangeResponseEntity.class);;
    public static final MediaType jsonMediaType = MediaType.parse("text/json");

    @Override
    public Observable<Response<PasswordChangeResponseEntity>> changePassword(String userName, String currentPassword, String newPassword) {
        Response<PasswordChangeResponseEntity> response;
        // Calling equals on the literal sends a null currentPassword to the error branch instead
        // of throwing.
        if ("mock-password".equals(currentPassword)) {
            response = Response.success(successResponse);
        } else {
            // Response.error carries a raw body rather than an entity, so the error entity is
            // turned into JSON text first.
            String body = adapter.toJson(wrongPasswordResponse);
            response = Response.error(400, ResponseBody.create(jsonMediaType, body));
        }

        return Observable.just(response);
    }
}
