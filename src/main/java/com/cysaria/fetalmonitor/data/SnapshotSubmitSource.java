/*
 * Creates a snapshot on the server for an EMR instance. It fills a SnapshotInfoWs from the
 * instance, the logged-in user and the constructor arguments, calls createSnapshot, and emits the
 * integer that comes back, which SnapshotResultObserver checks against 0.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;
import com.cysaria.ksoap.client.fem.entity.FEMUserInfo;
import com.cysaria.ksoap.client.fem.entity.SnapshotInfoWs;
import com.cysaria.ksoap.client.fem.service.FemWebService;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class SnapshotSubmitSource implements ObservableOnSubscribe<Integer> {
    final HospitalSignPresenter owner;
    final EmrInstanceBO instance;
    final String userSignId, conclusion, finding, remoteSignItemId;
    final Boolean beTransfered;

    SnapshotSubmitSource(HospitalSignPresenter owner, EmrInstanceBO instance, String userSignId, String conclusion, String finding, String remoteSignItemId, Boolean beTransfered) {
        this.owner = owner;
        this.instance = instance;
        this.userSignId = userSignId;
        this.conclusion = conclusion;
        this.finding = finding;
        this.remoteSignItemId = remoteSignItemId;
        this.beTransfered = beTransfered;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> e) throws Exception {
        FemWebService soap = FetalMonitorApplication.getInstance().getSoapClient();
        // Requires a logged-in user: a null FEMInfos or user info throws here, and
        // Observable.create routes that exception to the observer's onError.
        FEMUserInfo userInfo = FetalMonitorApplication.getInstance().getFemInfos().getFemUserInfo();
        SnapshotInfoWs wsInfo = new SnapshotInfoWs();
        wsInfo.setEmrInstanceId(instance.getId());
        wsInfo.setUserId(userInfo.getId());
        wsInfo.setUserSignId(userSignId);
        wsInfo.setConclusion(conclusion);
        wsInfo.setFinding(finding);
        // The hospital comes from the logged-in user, not from the instance.
        wsInfo.setHospitalId(userInfo.getHospitalId());
        wsInfo.setProcessId(instance.getProcessId());
        wsInfo.setRemoteSignItemId(remoteSignItemId);
        // A null beTransfered is sent as false, so the request always carries a value.
        if (beTransfered != null) {
            wsInfo.setBeTransfered(beTransfered);
        }else{
            wsInfo.setBeTransfered(false);
        }
        int result = soap.createSnapshot(wsInfo);
        e.onNext(result);
    }
}
