/*
 * Submits a transfer of one EMR record to a given hospital through doTransfer, combining the
 * record, the target hospital and the signed-in user's details. It emits the server's result only
 * when that result is 1. Missing objects, empty IDs, a null result or any other value all end in
 * onError, so the subscriber cannot tell these causes apart.
 */
package com.cysaria.fetalmonitor.data;

import android.text.TextUtils;

import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;
import com.cysaria.ksoap.client.fem.entity.FEMHospitalInfo;
import com.cysaria.ksoap.client.fem.entity.FEMUserInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class EmrSubmitSource implements ObservableOnSubscribe<Integer> {

    final EmrPresenter owner;
    final FEMHospitalInfo hospitalInfo;
    final EmrInstanceBO emrInstance;

    EmrSubmitSource(EmrPresenter owner, FEMHospitalInfo hospitalInfo, EmrInstanceBO emrInstance) {
        this.owner = owner;
        this.hospitalInfo = hospitalInfo;
        this.emrInstance = emrInstance;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        FEMUserInfo userInfo = FetalMonitorApplication.getInstance().getFemInfos().getFemUserInfo();
        // The user is read from application state at subscribe time, while the hospital and the
        // record are fixed at construction. If any of the three is null, the stream fails at once.
        if (userInfo != null && hospitalInfo != null && emrInstance != null) {
            String processId = emrInstance.getProcessId();
            String emrNo = emrInstance.getId();
            String hospitalNo = hospitalInfo.getId();
            String userNo = userInfo.getId();
            String userHospitalNo = userInfo.getHospitalId();
            if (!TextUtils.isEmpty(processId) && !TextUtils.isEmpty(emrNo) && !TextUtils.isEmpty(hospitalNo)
                    && !TextUtils.isEmpty(userNo) && !TextUtils.isEmpty(userHospitalNo)) {
                // Argument order matters: process ID, EMR ID, target hospital ID, user ID, then
                // the user's own hospital ID.
                Integer result = FetalMonitorApplication.getInstance().getSoapClient().doTransfer(processId, emrNo, hospitalNo, userNo, userHospitalNo);
                if (result != null && result == 1) {
                    emitter.onNext(result);
                } else {
                    emitter.onError(null);
                }
            } else {
                emitter.onError(null);
            }
        } else {
            emitter.onError(null);
        }
    }
}
