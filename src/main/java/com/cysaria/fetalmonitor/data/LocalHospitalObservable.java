/*
 * Fetches the hospital list for one hospital id from the SOAP service and emits it as a new list.
 * A null reply becomes an empty list, because RxJava 2 does not allow null items.
 * LocalHospitalObserver then treats the empty list as no hospitals. The source emits once and does
 * not call onComplete.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.ksoap.client.fem.entity.LocalHospitalInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 加载客户端本地的医院集合
 */
class LocalHospitalObservable implements ObservableOnSubscribe<List<LocalHospitalInfo>> {
    final EmrListPresenter presenter;
    final String hospitalId;
    LocalHospitalObservable(EmrListPresenter presenter, String hospitalId) {
        this.presenter = presenter;
        this.hospitalId = hospitalId;
    }
    @Override
    public void subscribe(ObservableEmitter<List<LocalHospitalInfo>> subscriber) throws Exception {
        List<LocalHospitalInfo> localList = new ArrayList<>();
        final List<LocalHospitalInfo> hospitals = FetalMonitorApplication.getInstance().getSoapClient().loadLoclHospitalList(hospitalId);
        if (hospitals != null) {
            localList.addAll(hospitals);
        }
        subscriber.onNext(localList);

    }
}
