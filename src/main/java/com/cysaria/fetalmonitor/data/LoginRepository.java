/*
 * Runs a login as one RxJava chain: LoginEmitter calls the server, LoginCredentialMapper and
 * LoginCredentialSaver persist or clear the password, and LoginObserver reports to the callback.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.ksoap.client.fem.entity.FEMInfos;

import io.reactivex.Observable;

public class LoginRepository extends BasePresenter {

    private io.reactivex.observers.DisposableObserver<FEMInfos> createLoginObserver(LoginCallback callback) {
        return new LoginObserver(this, callback);
    }

    private Observable<FEMInfos> createLoginObservable(String username, String password) {
        return Observable.create(new LoginEmitter(this, username, password));
    }

    /**
     * The call and the password saving both run on io threads, and only the final callback moves
     * to the main thread. The disposable is kept in compositeDisposable so that disposing it
     * cancels a pending login.
     */
    public void login(String username, String password, boolean rememberPassword, LoginCallback callback) {
        compositeDisposable.add(createLoginObservable(username, password)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .concatMap(new LoginCredentialMapper(this, rememberPassword, password))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(createLoginObserver(callback)));

    }

}
