/*
 * Callbacks for the patient info screen: the view supplies the case and update info, and a
 * presenter fills in the patient fields as ready strings and shows the process state. It also
 * reports loading, network errors and adding or removing the collection mark.
 */
package com.cysaria.fetalmonitor.mvp.view;

import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;
import com.cysaria.ksoap.client.fem.entity.FEMUpdInfo;

public interface PatientInfoView extends BaseView {
    EmrInstanceBO getEmrInstance();

    FEMUpdInfo getUpInfo();

    void showLoadError();

    void showPatientInfo(String name, String sex, String age, String gestationalWeeks, String signDepartments, String hospitalPhone, String subscribeDate, String startTime, String medicalHistory);

    void setLiked(boolean isLiked);

    void showProcessState(FEMUpdInfo upInfo);

    void setLikeEnabled(boolean enabled);

    void onAddCollectionSuccess();

    void onAddCollectionFailed();

    void onRemoveCollectionSuccess();

    void onRemoveCollectionFailed();

    void onLoadStart();

    void onLoadFinish();

    void onNetworkError();
}
