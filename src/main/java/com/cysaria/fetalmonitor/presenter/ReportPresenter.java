/*
 * Drives a case-report screen. refresh checks the network and resolves the case, either by id
 * through HospitalListPresenter or from the view. It then fetches upload info from the model or
 * reuses the cached updInfo, and onUploaded rebuilds the fragment pages from it. The presenter
 * passes itself as listener to the model's fetch, verify and submit calls, so results land in its
 * callbacks, which close the matching progress and report the outcome. resetProcessRunning,
 * markProcessDone and retryProcess clear updInfo and refresh.
 */
package com.cysaria.fetalmonitor.presenter;

import android.text.TextUtils;

import com.cysaria.fetalmonitor.data.EmrInstanceListener;
import com.cysaria.fetalmonitor.data.EmrPresenter;
import com.cysaria.fetalmonitor.data.ExistenceListener;
import com.cysaria.fetalmonitor.data.ProgressListener;
import com.cysaria.fetalmonitor.data.ResultListener;
import com.cysaria.fetalmonitor.data.UploadCallback;
import com.cysaria.fetalmonitor.ui.fragment.BaseFragment;
import com.cysaria.fetalmonitor.ui.fragment.InfoChartFragment;
import com.cysaria.fetalmonitor.ui.fragment.PatientInfoFragment;
import com.cysaria.fetalmonitor.ui.fragment.ReportCreateFragment;
import com.cysaria.fetalmonitor.ui.fragment.ReportTableFragment;
import com.cysaria.fetalmonitor.utils.NetworkUtils;
import com.cysaria.fetalmonitor.utils.ProcessStatusUtil;
import com.cysaria.fetalmonitor.view.DiagnoseView;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;
import com.cysaria.ksoap.client.fem.entity.FEMHospitalInfo;
import com.cysaria.ksoap.client.fem.entity.FEMUpdInfo;

import java.util.ArrayList;
import java.util.List;

public class ReportPresenter extends BasePresenter<DiagnoseView, EmrPresenter> implements ExistenceListener, ProgressListener, UploadCallback, EmrInstanceListener, ResultListener {
    /**
     * Hospitals from the latest upload info, offered by showHospitalList as transfer targets.
     */
    private List<FEMHospitalInfo> hospitals;
    private EmrInstanceBO emrInstance;
    /**
     * Pages handed to the view; cleared and refilled on every onUploaded.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Cached upload info; while non-null, loading rebuilds pages from it without asking the model.
     */
    private FEMUpdInfo updInfo;
    private PatientInfoFragment patientInfoFragment;
    /**
     * Set only when the process is not done; onStart dereferences it to show the create button.
     */
    private ReportCreateFragment reportCreateFragment;
    /**
     * Passed to setFragments. Only re-diagnosis success and markProcessDone set it, and once true
     * it stays true for this presenter.
     */
    private boolean needReloadEmr = false;

    private PatientInfoFragment createPatientInfoFragment(EmrInstanceBO emrInstance, FEMUpdInfo info) {
        PatientInfoFragment fragment = new PatientInfoFragment();
        fragment.setData(emrInstance, info);
        return fragment;
    }

    private InfoChartFragment createInfoChartFragment(EmrInstanceBO emrInstance, FEMUpdInfo info) {
        InfoChartFragment fragment = new InfoChartFragment();
        fragment.setData(emrInstance, info);
        return fragment;
    }

    private ReportCreateFragment createReportCreateFragment(EmrInstanceBO emrInstance, FEMUpdInfo info) {
        ReportCreateFragment fragment = new ReportCreateFragment();
        fragment.setData(emrInstance, info);
        return fragment;
    }

    private ReportTableFragment createReportTableFragment(EmrInstanceBO emrInstance, FEMUpdInfo info) {
        ReportTableFragment fragment = new ReportTableFragment();
        fragment.setReportData(emrInstance, info);
        return fragment;
    }

    @Override
    protected EmrPresenter createModel() {
        return createEmrModel();
    }

    @Override
    public void onNotExists() {
        view.showAbandonFail();
    }

    @Override
    public void onStart() {
        // Cancel-transfer success path; it needs reportCreateFragment, which onUploaded builds
        // only for an unfinished process.
        view.dismissCancelTransferProgress();
        reportCreateFragment.showCreateButton();
        view.showCancelTransferSuccess();
        view.onTransferRetry();
    }

    @Override
    public void onStop() {
        view.dismissCancelTransferProgress();
        view.showCancelTransferFail();
    }

    @Override
    public void onFailed() {
        // Closes the re-diagnosis progress that startCreateReport opens and reports failure.
        view.dismissReDiagnoseProgress();
        view.showReDiagnoseFail();
    }

    @Override
    public void onSuccess() {
        // onSuccess and onFailure close the transfer progress that selectHospital opens and report
        // the result.
        view.dismissTransferProgress();
        view.onTransferSuccess();
    }

    @Override
    public void onFailure() {
        view.dismissTransferProgress();
        view.showTransferFail();
    }

    protected EmrPresenter createEmrModel() {
        return new EmrPresenter();
    }

    /**
     * 刷新病例信息
     */
    public void refresh() {
        view.showLoading();
        final boolean isNetworkAvailable =  NetworkUtils.isNetworkAvailable();
        if (!isNetworkAvailable) {
            // 当网络不可用时无法刷新
            view.showNetworkError();
        } else {
            loadEmrAndUpdInfo();
        }
    }

    private void loadEmrAndUpdInfo() {
        final int emrId = view.getCaseId();
        // -1 means the view has no case id, so the case is taken from the view instead. If the
        // view has none either, loading stays visible and the splash redirect runs.
        if (emrId != -1) {
            // A case found once is kept, so later refreshes reuse it instead of looking it up
            // again.
            if (emrInstance == null) {
                emrInstance = HospitalListPresenter.getEmrInstance(emrId);
            }

            final boolean isChecked = model.canTransfer(emrInstance);
            view.setFollowState(isChecked);

            // With cached updInfo, onUploaded is called directly on this thread.
            if (updInfo == null) {
                model.fetchUpdInfo(emrInstance, this);
            } else {
                onUploaded(updInfo);
            }
        } else if (view.getEmrInstance() != null) {
            emrInstance = view.getEmrInstance();

            final boolean isChecked = model.canTransfer(emrInstance);
            view.setFollowState(isChecked);

            if (updInfo == null) {
                model.fetchUpdInfo(emrInstance, this);
            } else {
                onUploaded(updInfo);
            }
        } else {
            view.showLoading();
            view.redirectToSplashIfNeeded();
        }
    }



    public void startCreateReport() {
        view.showReDiagnoseProgress();
        model.fetchEmr(emrInstance, this);
    }

    public void loadProcessInfo() {
        model.verifyEmr(emrInstance, this);
    }

    @Override
    public void onExists() {
        view.showAbandonSuccess();
        view.finishAfterAbandon();
    }

    /**
     * 重新生成
     */
    public void resetProcessRunning() {
        view.onCancelTransferStart();
        //将完成状态重新修改为运行
        emrInstance.setProcessBeRunning(1);
        emrInstance.setProcessBeDone(0);
        emrInstance.setProcessBeError(0);
        // Flags running=1, done=0, error=0 mark the case as running again. Clearing updInfo makes
        // refresh fetch fresh upload info.
        updInfo = null;
        // 重新刷新
        refresh();
    }

    @Override
    public void onLoaded(EmrInstanceBO emrInstance) {
        this.view.dismissReDiagnoseProgress();
        needReloadEmr = true;
        this.view.showReDiagnoseSuccess();
        this.view.onReDiagnoseRetry();
        // Uses the field this.emrInstance, not the emrInstance argument.
        model.deleteCachedFile(this.emrInstance.getProcessId());
    }

    public void showHospitalList() {
        // hospitals is null before the first onUploaded, which counts as no hospital.
        if (hospitals != null && hospitals.size()> 0) {
            view.showHospitalChoices(hospitals);
        } else {
            view.showNoRemoteHospital();
        }
    }

    public void startProcess() {
        view.showCancelTransferProgress();
        model.submitEmr(emrInstance, this);
    }

    public void markProcessDone() {
        view.onCancelTransferStart();
        // Like resetProcessRunning but with done=1, and it also sets needReloadEmr before
        // refreshing.
        emrInstance.setProcessBeRunning(1);
        emrInstance.setProcessBeDone(1);
        emrInstance.setProcessBeError(0);
        updInfo = null;
        needReloadEmr = true;
        refresh();
    }

    public void retryProcess() {
        view.onCancelTransferStart();
        // Keeps the process flags and only drops the cached upload info.
        updInfo = null;
        refresh();
    }

    @Override
    public void onUploaded(FEMUpdInfo updInfo) {
        this.updInfo = updInfo;
        // The name is set only when a case exists and its real name is non-empty.
        final String humanRealName = emrInstance != null ? emrInstance.getHumanRealName() : null;
        if (!TextUtils.isEmpty(humanRealName)) {
            view.setPatientName(humanRealName);
        }

        view.showContent();

        if (fragments.size() > 0) {
            fragments.clear();
        }

        view.updateMenuByTransferInfo(updInfo);

        // Page order is patient info, then chart, then the report table when ProcessStatusUtil
        // says the process is done, or else the create page. In the done case,
        // reportCreateFragment keeps its earlier value.
        patientInfoFragment = createPatientInfoFragment(emrInstance, updInfo);
        final InfoChartFragment infoChartFragment = createInfoChartFragment(emrInstance, updInfo);
        fragments.add(patientInfoFragment);
        fragments.add(infoChartFragment);

        if (ProcessStatusUtil.isProcessBeDone(updInfo)) {
            final ReportTableFragment reportTableFragment = createReportTableFragment(emrInstance, this.updInfo);
            fragments.add(reportTableFragment);
        } else {
            reportCreateFragment = createReportCreateFragment(emrInstance, this.updInfo);
            fragments.add(reportCreateFragment);
        }

        hospitals = updInfo.getHospitalList();
        view.setFragments(fragments, needReloadEmr);
    }

    @Override
    public void onUploadFailed(Throwable throwable) {
        // A failed fetch keeps the loading state and redirects, like the no-case branch of
        // loadEmrAndUpdInfo.
        view.showLoading();
        view.redirectToSplashIfNeeded();
    }

    public void selectHospital(FEMHospitalInfo selectedHospital) {
        view.showTransferProgress();
        // Transfer progress is shown even for a null hospital, followed at once by the data-error
        // message.
        if (selectedHospital== null) {
            view.showTransferDataError();
        } else {
            model.submitToHospital(selectedHospital, emrInstance, this);
        }
    }

    public void markPatientChecked() {
        // On true from canEdit, both the header follow state and the patient page switch to
        // followed. patientInfoFragment must exist, so onUploaded has to have run.
        final boolean isMatch = model.canEdit(emrInstance);
        if (isMatch) {
            view.setFollowState(true);
            view.onCollectSuccess();
            patientInfoFragment.setLikedState(true);
        } else {
            view.onCollectFail();
        }
    }

    public void markPatientUnchecked() {
        // Mirrors markPatientChecked, but asks canSubmit and switches to unfollowed.
        final boolean isMatchBefore = model.canSubmit(emrInstance);
        if (isMatchBefore) {
            view.setFollowState(false);
            view.onCancelCollectSuccess();
            patientInfoFragment.setLikedState(false);
        } else {
            view.onCancelCollectFail();
        }
    }
}
