/*
 * Callbacks for creating a report: the view supplies the context, the case, the update info and
 * the analysis and propose text. A presenter fills in those texts, offers signatures and a
 * transfer hospital, warns on empty text or no chosen signature, and reports progress, success and
 * failure.
 */
package com.cysaria.fetalmonitor.mvp.view;

import android.content.Context;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;
import com.cysaria.ksoap.client.fem.entity.FEMUpdInfo;
import com.cysaria.ksoap.client.fem.entity.HospitalUserSign;
import java.util.List;

public interface ReportCreateView extends BaseView {
    Context getContext();

    void setAnalysisText(String analysis);

    void setProposeText(String propose);

    EmrInstanceBO getEmrInstance();

    FEMUpdInfo getUpInfo();

    void onReportCreated();

    void onCreateReset();

    void onCreateAborted();

    void loadSignImage(String url);

    void showTransferHospital(String hospitalName);

    void onLoadError();

    void showSignDialog(final List<HospitalUserSign> signList);

    void onNoSignature();

    void onNetworkError();

    String getAnalysisText();

    void showEmptyAnalysisWarning();

    String getProposeText();

    void showEmptyProposeWarning();

    void onNoSignatureSelected();

    void showProgress();

    void hideProgress();

    void onCreateSuccess();

    void showCaseDetail();

    void onGenerateFailed();

    void onLoadStart();

    void onLoadFinish();
}
