/*
 * Calls cancelTransfer with the record's process ID and EMR ID, and emits the returned status only
 * when it equals 1. Empty IDs, a null status or any other value end the stream with an error
 * instead.
 */
package com.cysaria.fetalmonitor.data;

import android.text.TextUtils;

import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class EmrQuerySource implements ObservableOnSubscribe<Integer> {

    final EmrPresenter owner;
    final EmrInstanceBO emrInstance;

    EmrQuerySource(EmrPresenter owner, EmrInstanceBO emrInstanceBO) {
        this.owner = owner;
        this.emrInstance = emrInstanceBO;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        String processId = emrInstance.getProcessId();
        String emrId = emrInstance.getId();
        // Both IDs must be non-empty. For example, a record with an empty process ID never reaches
        // the server.
        if (!TextUtils.isEmpty(processId) && !TextUtils.isEmpty(emrId)) {
            Integer status = FetalMonitorApplication.getInstance().getSoapClient().cancelTransfer(processId, emrId);
            if (status != null && status == 1) {
                emitter.onNext(status);
            } else {
                emitter.onError(null);
            }
        } else {
            emitter.onError(null);
        }
    }
}
