/*
 * Reads the case and update info from the extras of the activity that shows the report. It passes
 * them to the report screen, or shows the error state.
 */
package com.cysaria.fetalmonitor.mvp.presenter;

import android.app.Activity;
import android.content.Intent;

import com.cysaria.fetalmonitor.mvp.view.ReportScreenView;
import com.cysaria.fetalmonitor.presenter.BasePresenter;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;
import com.cysaria.ksoap.client.fem.entity.FEMUpdInfo;

/**
 * The report screen's presenter: the screen shows the case and update info that its intent
 * carries.
 */
public class ReportPresenter extends BasePresenter<ReportScreenView, com.cysaria.fetalmonitor.data.ReportPresenter> {

    @Override
    protected com.cysaria.fetalmonitor.data.ReportPresenter createModel() {
        // The model is the data-package class of the same simple name, hence the full name.
        return new com.cysaria.fetalmonitor.data.ReportPresenter();
    }

    public void loadReport() {
        Intent intent = ((Activity) view).getIntent();
        EmrInstanceBO emrInstance = (EmrInstanceBO) intent.getSerializableExtra("intent_emr_instance");
        FEMUpdInfo updInfo = (FEMUpdInfo) intent.getSerializableExtra("intent_fem_upinfo");
        // Both extras must be present, and the view must be an Activity for the cast above; a
        // missing extra shows the error instead.
        if (emrInstance != null && updInfo != null) {
            view.showReport(emrInstance, updInfo);
        } else {
            view.showError();
        }
    }
}
