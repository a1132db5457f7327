package de.bravara.pvplus.data.profil.entities;

import de.bravara.pvplus.data.commons.entities.Dto;

import java.util.List;

import unnamed.s42;
import unnamed.wa1;
import unnamed.we1;

/**
 * detail may be null, as in PasswortRestApiMock.wrongPasswordResponse. old_password holds error
 * messages and is empty on success.
 */
public class PasswordChangeResponseEntity implements Dto {

    @wa1
    private final List<String> old_password;
    private final String detail;

    public PasswordChangeResponseEntity(List<String> old_password, String detail) {
        this.old_password = old_password;
        this.detail = detail;
    }

    public we1<String> getCurrentPasswordError() {
        return s42.a0(old_password).J();
    }

    public String getDetail() {
        return detail;
    }
}
