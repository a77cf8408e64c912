/*
 * Calls the SOAP login with the given credentials and emits exactly one FEMInfos. This is the
 * first step of LoginRepository's login chain.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.fetalmonitor.bean.FEMInfosError;
import com.cysaria.ksoap.client.fem.entity.FEMInfos;

class LoginEmitter implements io.reactivex.ObservableOnSubscribe<FEMInfos> {

    final LoginRepository repository;
    final String username;
    final String password;

     LoginEmitter(LoginRepository repository, String username, String password) {

        this.repository = repository;
        this.username = username;
        this.password = password;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<FEMInfos> e) throws Exception {
        FEMInfos femInfos = FetalMonitorApplication.getInstance().getSoapClient().login(username, password);
        // A null response is replaced by the FEMInfosError marker, because RxJava 2 rejects null
        // values in onNext. Later steps test for that marker instead of null.
        if (femInfos != null) {
            e.onNext(femInfos);
        } else {
            e.onNext(new FEMInfosError());
        }
    }
}
