/*
 * Result of a password change: error messages about the current password, plus a detail message.
 */
package de.bravara.pvplus.data.profil.entities;

import de.bravara.pvplus.data.commons.entities.Dto;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.List;

import unnamed.IgnoredField;

public class PasswordChangeResponseEntity implements Dto {

    @IgnoredField
    private final List<String> old_password;
    private final String detail;

    public PasswordChangeResponseEntity(List<String> old_password, String detail) {
        this.old_password = old_password;
        this.detail = detail;
    }

    /**
     * Only the first message is returned. For example, the single-entry list in the mock's error
     * response gives "wrong password!", and an empty list gives an empty Optional.
     */
    public Optional<String> getCurrentPasswordError() {
        return Stream.of(old_password).findFirst();
    }

    public String getDetail() {
        return detail;
    }
}
