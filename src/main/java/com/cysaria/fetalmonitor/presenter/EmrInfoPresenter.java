/*
 * Drives the report-creation screen. loadEmrInfo reads the EMR instance and update info from the
 * view, picks the report state and texts to show, and chooses a signature image and a sign id. It
 * also stores the values that saveEmrInfo later sends. saveEmrInfo checks the network, both texts
 * and the sign id, then hands them to the HospitalSignPresenter model, which answers through
 * onSuccess or onFailure. loadEmrInfo must run before saveEmrInfo, because the save uses
 * emrInstance, remoteSignItemId and beTransfered set there.
 */
package com.cysaria.fetalmonitor.presenter;

import android.text.TextUtils;

import com.cysaria.fetalmonitor.mvp.data.BaseModel;
import com.cysaria.fetalmonitor.data.HospitalSignPresenter;
import com.cysaria.fetalmonitor.data.SnapshotCallback;
import com.cysaria.fetalmonitor.mvp.view.ReportCreateView;
import com.cysaria.fetalmonitor.utils.AppUtils;
import com.cysaria.fetalmonitor.utils.ProcessStatusUtil;
import com.cysaria.fetalmonitor.utils.UserInfoPrefs;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;
import com.cysaria.ksoap.client.fem.entity.FEMHospitalInfo;
import com.cysaria.ksoap.client.fem.entity.FEMUpdInfo;
import com.cysaria.ksoap.client.fem.entity.HospitalUserSign;

import java.util.List;

public class EmrInfoPresenter extends BasePresenter implements SnapshotCallback {

    @Override
    protected BaseModel createModel() {
        return newModel();
    }

    protected HospitalSignPresenter newModel() {
        return new HospitalSignPresenter();
    }

    /**
     * Empty or null texts are shown as a single space rather than passed through. For example, a
     * null finding sets the analysis text to " ".
     */
    private void showFindingAndDiagnosis(String finding, String lastDiagnosis) {
        if (TextUtils.isEmpty(finding)) {
            ((ReportCreateView) view).setAnalysisText(" ");
        } else {
            ((ReportCreateView) view).setAnalysisText(finding);
        }

        if (TextUtils.isEmpty(lastDiagnosis)) {
            ((ReportCreateView) view).setProposeText(" ");
        } else {
            ((ReportCreateView) view).setProposeText(lastDiagnosis);
        }
    }

    public void loadEmrInfo() {
        emrInstance = ((ReportCreateView) view).getEmrInstance();
        FEMUpdInfo femUpdInfo = ((ReportCreateView) view).getUpInfo();

        // Both values are required. If either is null, the view gets onLoadError and no field of
        // this presenter changes.
        if (emrInstance != null && femUpdInfo != null) {
            String finding = femUpdInfo.getFinding();
            String lastDiagnosis = femUpdInfo.getLastDiagnosis();

            // The state checks run in order: a finished process wins, then a transferred report,
            // then an error status. Only an ordinary pending report gets the raw texts, which may
            // be null or empty.
            if (ProcessStatusUtil.isProcessBeDone(femUpdInfo)) {
                ((ReportCreateView) view).onReportCreated();
                showFindingAndDiagnosis(finding, lastDiagnosis);
            } else {
                if (femUpdInfo.getHasTransfered() != null && femUpdInfo.getHasTransfered()) {
                    transfered = true;

                    ((ReportCreateView) view).onCreateReset();
                    showFindingAndDiagnosis(finding, lastDiagnosis);
                } else {
                    if (ProcessStatusUtil.isProcessBeError(femUpdInfo)) {
                        ((ReportCreateView) view).onCreateAborted();

                        showFindingAndDiagnosis(finding, lastDiagnosis);
                    } else {
                        ((ReportCreateView) view).setAnalysisText(finding);
                        ((ReportCreateView) view).setProposeText(lastDiagnosis);
                    }
                }
            }

            // This signature list drives both the image choice and the sign id below.
            List<HospitalUserSign> signList = ((HospitalSignPresenter) model).getHospitalUserSigns();

            String signName = femUpdInfo.getUserSign();
            String defaultSignId = UserInfoPrefs.getString("key_default_sign_name_id");
            // A transferred report that has its own sign shows that image. Otherwise the report's
            // sign is used if present. With no sign, the image of the stored default id is shown,
            // or, with no default, the first list entry, which is also saved as the new default.
            if (!TextUtils.isEmpty(signName) && femUpdInfo.getHasTransfered() != null && femUpdInfo.getHasTransfered()) {
                ((ReportCreateView) view).loadSignImage(signName);
            } else {
                if (TextUtils.isEmpty(signName)) {
                    if (!TextUtils.isEmpty(defaultSignId)) {
                        for (HospitalUserSign sign : signList) {
                            if (sign.getId().equalsIgnoreCase(defaultSignId)) {
                                ((ReportCreateView) view).loadSignImage(sign.getSerialName());
                                // Stops at the first id that matches, ignoring case.
                                break;
                            }
                        }
                    } else if (signList != null && signList.size() > 0) {
                        HospitalUserSign sign = signList.get(0);
                        UserInfoPrefs.putString("key_default_sign_name_id", sign.getId());

                        ((ReportCreateView) view).loadSignImage(sign.getSerialName());
                    }
                } else {
                    ((ReportCreateView) view).loadSignImage(signName);
                }
            }

            // For reports that are not transferred, the report's sign name is matched against each
            // entry's serial name, ignoring case. The loop has no break, so the last matching
            // entry's id wins.
            boolean signMatched = false;
            if ((femUpdInfo.getHasTransfered() == null || !femUpdInfo.getHasTransfered()) && signList != null && signList.size() > 0) {
                for (HospitalUserSign sign : signList) {
                    if (!TextUtils.isEmpty(signName) && signName.equalsIgnoreCase(sign.getSerialName())) {
                        signId = sign.getId();
                        signMatched = true;
                    }
                }
            }

            // Unless the report's sign matched, reports that are not transferred, and any with no
            // id found, use the stored default id; failing that, the first list entry, saved as
            // the new default. If neither exists, signId keeps its earlier value.
            if (!signMatched && (femUpdInfo.getHasTransfered() == null || !femUpdInfo.getHasTransfered() || TextUtils.isEmpty(signId))) {
                if (!TextUtils.isEmpty(defaultSignId)) {
                    signId = defaultSignId;
                } else {
                    if (signList != null && signList.size() > 0) {
                        HospitalUserSign sign = signList.get(0);
                        UserInfoPrefs.putString("key_default_sign_name_id", sign.getId());
                        signId = sign.getId();
                    }
                }
            }

            // For a transferred report, the view shows the title of the hospital whose id matches
            // the transferred hospital id, ignoring case. If nothing matches, nothing is shown.
            if (femUpdInfo.getHasTransfered() != null && femUpdInfo.getHasTransfered()) {
                if (femUpdInfo.getHospitalList() != null && femUpdInfo.getHospitalList().size() > 0) {
                    String hospitalId = femUpdInfo.getTransferedHospitalId();

                    for (FEMHospitalInfo hospitalInfo : femUpdInfo.getHospitalList()) {
                        if (hospitalInfo.getId().equalsIgnoreCase(hospitalId)) {
                            ((ReportCreateView) view).showTransferHospital(hospitalInfo.getTitle());
                            break;
                        }
                    }
                }
            }

            // Saved for saveEmrInfo, which passes remoteSignItemId and beTransfered on to the
            // model.
            hospitalList = femUpdInfo.getHospitalList();
            remoteSignItemId  = femUpdInfo.getRemoteSignItemId();
            beTransfered = femUpdInfo.getBeTransfered();
        } else {
            ((ReportCreateView) view).onLoadError();
        }
    }

    public void loadSignList() {
        List<HospitalUserSign> signList = ((HospitalSignPresenter) model).getHospitalUserSigns();

        if (signList != null && signList.size() > 0) {
            ((ReportCreateView) view).showSignDialog(signList);
        } else {
            ((ReportCreateView) view).onNoSignature();
        }
    }

    /**
     * The checks run in order and stop at the first failure: network, analysis text, propose text,
     * then sign id. Only when all pass does the view show progress and the model save, with this
     * presenter as callback.
     */
    public void saveEmrInfo() {
        if (!AppUtils.isNetworkAvailable(((ReportCreateView) view).getContext())) {
            ((ReportCreateView) view).onNetworkError();
            return;
        }

        String finding = ((ReportCreateView) view).getAnalysisText();
        if (TextUtils.isEmpty(finding)) {
            ((ReportCreateView) view).showEmptyAnalysisWarning();
            return;
        }

        String lastDiagnosis = ((ReportCreateView) view).getProposeText();
        if (TextUtils.isEmpty(lastDiagnosis)) {
            ((ReportCreateView) view).showEmptyProposeWarning();
            return;
        }

        if (TextUtils.isEmpty(signId)) {
            ((ReportCreateView) view).onNoSignatureSelected();
            return;
        }

        ((ReportCreateView) view).showProgress();
        ((HospitalSignPresenter) model).saveHospitalSign(finding, lastDiagnosis, signId, emrInstance, remoteSignItemId, beTransfered, this);
    }

    /**
     * Called by the model after a successful save. Progress is hidden before the success and
     * case-detail calls.
     */
    @Override
    public void onSuccess() {
        ((ReportCreateView) view).hideProgress();
        ((ReportCreateView) view).onCreateSuccess();
        ((ReportCreateView) view).showCaseDetail();
    }

    /**
     * Leaves all presenter state unchanged, so saveEmrInfo can be called again after the failure.
     */
    @Override
    public void onFailure() {
        ((ReportCreateView) view).hideProgress();
        ((ReportCreateView) view).onGenerateFailed();
    }

    /**
     * Empty or null ids are ignored, so a cleared selection keeps the previous sign id.
     */
    public void setSignId(String signId) {
        if (!TextUtils.isEmpty(signId)) {
            this.signId = signId;
        }
    }

    private boolean transfered = false;
    private EmrInstanceBO emrInstance;
    private List<FEMHospitalInfo> hospitalList;
    private String remoteSignItemId;
    private Boolean beTransfered;
    /**
     * The sign id sent by saveEmrInfo. It is set by loadEmrInfo or setSignId and must be non-empty
     * for a save to start.
     */
    private String signId;
}
