package com.cysaria.fetalmonitor.data;

import com.cysaria.ksoap.client.fem.entity.FEMInfos;

import io.reactivex.j;

public class LoginRepository extends BasePresenter {

    private io.reactivex.f.c<FEMInfos> createLoginObserver(LoginCallback callback) {
        return new LoginObserver(this, callback);
    }

    private j<FEMInfos> createLoginObservable(String username, String password) {
        return j.create(new LoginEmitter(this, username, password));
    }

    /**
     * Storing credentials depends on the login result. concatMap keeps that step after the SOAP
     * call for each emission, and LoginObserver sees the same FEMInfos afterwards.
     */
    public void login(String username, String password, boolean rememberPassword, LoginCallback callback) {
        compositeDisposable.a(createLoginObservable(username, password)
                .subscribeOn(io.reactivex.h.a.b())
                .observeOn(io.reactivex.h.a.b())
                .concatMap(new LoginCredentialMapper(this, rememberPassword, password))
                .observeOn(io.reactivex.a.b.a.a())
                .subscribeWith(createLoginObserver(callback)));

    }

}
