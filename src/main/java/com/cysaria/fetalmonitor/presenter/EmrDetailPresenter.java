/*
 * Fills a patient detail screen from the case and update records held by the view, and asks
 * EmrValidator whether a case is completable, processable or cancellable. loadDetail needs both
 * records on the view; the two check methods disable the like control while the model decides,
 * report success or failure of adding or removing a collection, then enable it again.
 */
package com.cysaria.fetalmonitor.presenter;

import com.cysaria.fetalmonitor.mvp.data.BaseModel;
import com.cysaria.fetalmonitor.data.EmrValidator;
import com.cysaria.fetalmonitor.mvp.view.PatientInfoView;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;
import com.cysaria.ksoap.client.fem.entity.FEMUpdInfo;

public class EmrDetailPresenter extends BasePresenter<PatientInfoView, EmrValidator> {
    protected EmrValidator newModel() {
        return new EmrValidator();
    }

    public void loadDetail() {
        EmrInstanceBO emrInstance = view.getEmrInstance();
        FEMUpdInfo updInfo = view.getUpInfo();
        // The shown fields are split between both records, so a missing one shows a load error and
        // nothing else.
        if (emrInstance == null || updInfo == null) {
            view.showLoadError();
            return;
        }
        String patientName = emrInstance.getHumanRealName();
        String patientGender = emrInstance.getHumanSex();
        String patientAge = emrInstance.getHumanAge();
        // Gestational week, phone, monitoring start time and advice come from the update record;
        // the other fields come from the case.
        String gravidity = updInfo.getHumanGestationalWeek();
        String hospital = emrInstance.getInfoHospitalName();
        String phone = updInfo.getLocaMobile();
        String applyTime = emrInstance.getProcessCreateTimeString();
        String monitorTime = updInfo.getStartTime();
        String monitorAdvice = updInfo.getLocalAdvice();


        view.showPatientInfo(
                patientName,
                patientGender,
                patientAge,
                gravidity,
                hospital,
                phone,
                applyTime,
                monitorTime,
                monitorAdvice
        );
        // The like indicator reflects the validator's completable check on the case.
        boolean completable = model.isCompletable(emrInstance);
        view.setLiked(completable);

        view.showProcessState(updInfo);
    }

    @Override
    protected EmrValidator createModel() {
        return newModel();
    }

    public void checkEmr(EmrInstanceBO emrInstance) {
        // Disabled first so repeat taps are blocked while the check runs; it is enabled again
        // whatever the outcome.
        view.setLikeEnabled(false);
        if (model.isProcessable(emrInstance)) {
            view.onAddCollectionSuccess();
        } else {
            view.onAddCollectionFailed();
        }
        view.setLikeEnabled(true);
    }

    /**
     * Mirrors checkEmr, using the cancellable check to report removing a collection.
     */
    public void checkEmrUpdate(EmrInstanceBO emrInstance) {
        view.setLikeEnabled(false);
        if (model.isCancellable(emrInstance)) {
            view.onRemoveCollectionSuccess();
        } else {
            view.onRemoveCollectionFailed();
        }
        view.setLikeEnabled(true);
    }

}
