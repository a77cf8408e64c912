/*
 * Calls processResetBack for one EMR record and the signed-in user. On a result of 1 it emits the
 * same EmrInstanceBO it was given, so the subscriber gets back the record it checked.
 */
package com.cysaria.fetalmonitor.data;

import android.text.TextUtils;

import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;
import com.cysaria.ksoap.client.fem.entity.FEMUserInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class EmrInstanceCheckSource implements ObservableOnSubscribe<EmrInstanceBO> {

    final EmrPresenter owner;
    final EmrInstanceBO emrInstance;

    EmrInstanceCheckSource(EmrPresenter owner, EmrInstanceBO emrInstance) {
        this.owner = owner;
        this.emrInstance = emrInstance;
    }

    @Override
    public void subscribe(ObservableEmitter<EmrInstanceBO> emitter) throws Exception {
        String processId = emrInstance.getProcessId();
        FEMUserInfo userInfo = FetalMonitorApplication.getInstance().getFemInfos().getFemUserInfo();
        String userId = userInfo.getId();
        String emrId = emrInstance.getId();
        // A null or empty process, user or EMR ID fails the stream at once, without contacting the
        // server.
        if (TextUtils.isEmpty(processId) || TextUtils.isEmpty(userId) || TextUtils.isEmpty(emrId)) {
            emitter.onError(null);
            return;
        }

        // Arguments go as process ID, user ID, EMR ID, which differs from EmrExistenceSource's
        // order. A null or non-1 result is an error.
        Integer isExist = FetalMonitorApplication.getInstance().getSoapClient().processResetBack(processId, userId, emrId);
        if (isExist != null && isExist == 1) {
            emitter.onNext(emrInstance);
        } else {
            emitter.onError(null);
        }
    }
}
