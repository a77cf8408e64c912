/*
 * Turns a background login stream into BackgroundLoginCallback calls. Each emitted reply goes
 * through handleLogin, which reports success only for a reply that is not a FEMInfosError and
 * carries user info. A stream error is passed on unchanged, and completion reports nothing.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.fetalmonitor.bean.FEMInfosError;
import com.cysaria.ksoap.client.fem.entity.FEMInfos;

import io.reactivex.observers.DisposableObserver;

class BackgroundLoginObserver extends DisposableObserver {
    final LoginPresenter presenter;
    final BackgroundLoginCallback callback;
    BackgroundLoginObserver(LoginPresenter presenter, BackgroundLoginCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }
    /**
     * A reply without user info also counts as a failed login. The list presenter reads
     * getFemUserInfo from the stored login info.
     */
    public void handleLogin(FEMInfos femInfos) {
        if (femInfos instanceof FEMInfosError) {
            callback.onLoginError(new Throwable("login fail"));
        } else {
            if (femInfos != null && femInfos.getFemUserInfo() != null) {
                callback.onLoginSuccess(femInfos);
            } else {
                callback.onLoginError(new Throwable("login fail"));
            }
        }
    }
    @Override
    public void onComplete() {
    }
    @Override
    public void onError(Throwable e) {
        callback.onLoginError(e);
    }
    @Override
    public void onNext(Object o) {
        // The raw observer type hands over Object, so an item that is not a FEMInfos fails this
        // cast.
        handleLogin((FEMInfos) o);
    }
}
