/*
 * Calls a diagnosis screen offers: loading, content and network error states, getters for the case
 * id and record, follow state and patient name, the menu and pages it shows, and the progress,
 * success, failure and retry steps of re-diagnosis, abandoning, transfer to a chosen hospital and
 * cancelling a transfer, plus collect and cancel collect results. Each step is a separate call, so
 * an implementation shows or dismisses each dialog on its own.
 */
package com.cysaria.fetalmonitor.view;

import com.cysaria.fetalmonitor.ui.fragment.BaseFragment;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;
import com.cysaria.ksoap.client.fem.entity.FEMHospitalInfo;
import com.cysaria.ksoap.client.fem.entity.FEMUpdInfo;
import java.util.List;
import com.cysaria.fetalmonitor.mvp.view.BaseView;

public interface DiagnoseView extends BaseView {
    void showLoading();

    void showContent();

    void redirectToSplashIfNeeded();

    void showNetworkError();

    int getCaseId();

    EmrInstanceBO getEmrInstance();

    void setFollowState(boolean state);

    void setPatientName(String name);

    void updateMenuByTransferInfo(FEMUpdInfo info);

    void setFragments(List<BaseFragment> fragments, boolean turn);

    void showReDiagnoseProgress();

    void dismissReDiagnoseProgress();

    void showReDiagnoseSuccess();

    void onReDiagnoseRetry();

    void showReDiagnoseFail();

    void showAbandonSuccess();

    void finishAfterAbandon();

    void showAbandonFail();

    void showHospitalChoices(final List<FEMHospitalInfo> list);

    void showNoRemoteHospital();

    void showTransferProgress();

    void showTransferDataError();

    void dismissTransferProgress();

    void onTransferSuccess();

    void showTransferFail();

    void showCancelTransferProgress();

    void dismissCancelTransferProgress();

    void showCancelTransferFail();

    void showCancelTransferSuccess();

    void onTransferRetry();

    void onCancelTransferStart();

    void onCollectSuccess();

    void onCollectFail();

    void onCancelCollectSuccess();

    void onCancelCollectFail();
}
