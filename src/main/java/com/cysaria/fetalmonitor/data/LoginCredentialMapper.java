package com.cysaria.fetalmonitor.data;

import com.cysaria.ksoap.client.fem.entity.FEMInfos;

import io.reactivex.d.h;
import io.reactivex.j;
import io.reactivex.o;

/**
 * Holds the remember flag and the raw password so the saver can store or clear them once login
 * produces a result. Each result gets one LoginCredentialSaver step.
 */
class LoginCredentialMapper implements h<FEMInfos,o<FEMInfos>> {

    final LoginRepository repository;
    final boolean rememberPassword;
    final String password;

     LoginCredentialMapper(LoginRepository repository, boolean rememberPassword, String password) {
        this.repository = repository;
        this.rememberPassword = rememberPassword;
        this.password = password;
    }

    public o<FEMInfos> createCredentialObservable(FEMInfos femInfos) throws Exception {
        return j.create(new LoginCredentialSaver(this, femInfos));
    }

    @Override
    public o<FEMInfos> apply(FEMInfos femInfos) throws Exception {
        return createCredentialObservable(femInfos);
    }
}
