/*
 * Ends the login chain on the main thread. It turns the emitted FEMInfos into a LoginCallback
 * success or failure.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.fetalmonitor.bean.FEMInfosError;
import com.cysaria.ksoap.client.fem.entity.FEMInfos;

class LoginObserver extends io.reactivex.observers.DisposableObserver<FEMInfos> {

    final LoginRepository repository;
    final LoginCallback callback;

     LoginObserver(LoginRepository repository, LoginCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    /**
     * Success requires a non-null result that is not the FEMInfosError marker and has user info.
     * Every other case reports a "login fail" throwable.
     */
    public void handleLoginResult(FEMInfos femInfos) {
        if (femInfos instanceof FEMInfosError) {
            callback.onFailure(new Throwable("login fail"));
        } else if (femInfos != null && femInfos.getFemUserInfo() != null) {

            callback.onSuccess(femInfos);
        } else {
            callback.onFailure(new Throwable("login fail"));
        }
    }

    @Override
    public void onNext(FEMInfos femInfos) {
        handleLoginResult(femInfos);
    }

    @Override
    public void onError(Throwable throwable) {

        // Stream errors, such as an exception from the SOAP call, are passed to the caller
        // unchanged.
        callback.onFailure(throwable);

    }

    @Override
    public void onComplete() {

    }
}
