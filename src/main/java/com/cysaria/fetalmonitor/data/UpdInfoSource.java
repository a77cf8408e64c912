/*
 * Asks the server for the update info of an EMR instance on behalf of the logged-in user and emits
 * it. When the server returns nothing it emits a FemUpdInfoError marker instead, for
 * UpdInfoObserver to report.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.fetalmonitor.bean.FemUpdInfoError;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;
import com.cysaria.ksoap.client.fem.entity.FEMUpdInfo;
import com.cysaria.ksoap.client.fem.entity.SnapshotInfoWs;
import com.cysaria.ksoap.client.fem.service.FemWebService;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class UpdInfoSource implements ObservableOnSubscribe<FEMUpdInfo> {
    final EmrPresenter owner;
    final EmrInstanceBO emrInstanceBO;

    UpdInfoSource(EmrPresenter owner, EmrInstanceBO emrInstanceBO) {
        this.owner = owner;
        this.emrInstanceBO = emrInstanceBO;
    }

    @Override
    public void subscribe(ObservableEmitter<FEMUpdInfo> e) throws Exception {
        FemWebService soap = FetalMonitorApplication.getInstance().getSoapClient();
        // A missing login throws here, and Observable.create passes the exception to onError, so
        // the callback gets onUploadFailed.
        String userId = FetalMonitorApplication.getInstance().getFemInfos().getFemUserInfo().getId();

        SnapshotInfoWs snapshotInfoWs = new SnapshotInfoWs();
        snapshotInfoWs.setUserId(userId);
        snapshotInfoWs.setEmrInstanceId(emrInstanceBO.getId());
        snapshotInfoWs.setProcessId(emrInstanceBO.getProcessId());
        // Sets updateView to true on the request; the instance and process ids identify the
        // record.
        snapshotInfoWs.setUpdateView(true);

        FEMUpdInfo femUpdInfo = soap.loadUpdateInfo(snapshotInfoWs);
        // The emitter does not accept null, so a missing result is sent as an error marker
        if (femUpdInfo != null) {
            e.onNext(femUpdInfo);
        } else {
            e.onNext(new FemUpdInfoError());
        }
    }
}
