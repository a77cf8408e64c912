/*
 * The concatMap step in LoginRepository's login chain. It hands each login result to a
 * LoginCredentialSaver, together with the user's remember-password choice and the plain password
 * needed to store it.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.ksoap.client.fem.entity.FEMInfos;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

class LoginCredentialMapper implements Function<FEMInfos,ObservableSource<FEMInfos>> {

    final LoginRepository repository;
    final boolean rememberPassword;
    final String password;

     LoginCredentialMapper(LoginRepository repository, boolean rememberPassword, String password) {
        this.repository = repository;
        this.rememberPassword = rememberPassword;
        this.password = password;
    }

    /**
     * The observable is cold, so the password is saved only when concatMap subscribes to it, and
     * that happens on the io scheduler.
     */
    public ObservableSource<FEMInfos> createCredentialObservable(FEMInfos femInfos) throws Exception {
        return Observable.create(new LoginCredentialSaver(this, femInfos));
    }

    @Override
    public ObservableSource<FEMInfos> apply(FEMInfos femInfos) throws Exception {
        return createCredentialObservable(femInfos);
    }
}
