/*
 * Asks the server, through processSetError, about one EMR record for the signed-in user. It emits
 * the answer as a Boolean: true when the call returns 1, and false for null or any other value.
 */
package com.cysaria.fetalmonitor.data;

import android.text.TextUtils;

import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;
import com.cysaria.ksoap.client.fem.entity.FEMUserInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class EmrExistenceSource implements ObservableOnSubscribe<Boolean> {

    final EmrPresenter owner;
    final EmrInstanceBO emrInstance;

    EmrExistenceSource(EmrPresenter owner, EmrInstanceBO emrInstance) {
        this.owner = owner;
        this.emrInstance = emrInstance;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
        String emrID = emrInstance.getId();
        String processID = emrInstance.getProcessId();
        FEMUserInfo userInfo = FetalMonitorApplication.getInstance().getFemInfos().getFemUserInfo();
        String userID = userInfo.getId();
        // TextUtils.isEmpty treats null as empty, so any missing ID ends the stream with an error
        // before the server is called.
        if (TextUtils.isEmpty(emrID) || TextUtils.isEmpty(processID) || TextUtils.isEmpty(userID)) {
            emitter.onError(null);
            return;
        }

        // Arguments go in the order EMR ID, process ID, user ID.
        Integer result = FetalMonitorApplication.getInstance().getSoapClient().processSetError(emrID, processID, userID);
        if (result != null && result == 1) {
            emitter.onNext(true);
        } else {
            emitter.onNext(false);
        }
    }
}
