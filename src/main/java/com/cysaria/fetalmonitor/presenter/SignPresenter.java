/*
 * Loads a report screen with a ReportPresenter model. loadSignAndUpd signals the start, then reads
 * the EMR instance and update info held by the view. It shows the report only when both are
 * present and otherwise reports a load error.
 */
package com.cysaria.fetalmonitor.presenter;

import com.cysaria.fetalmonitor.mvp.data.BaseModel;
import com.cysaria.fetalmonitor.data.ReportPresenter;
import com.cysaria.fetalmonitor.mvp.view.ReportView;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;
import com.cysaria.ksoap.client.fem.entity.FEMUpdInfo;

public class SignPresenter extends BasePresenter {

    @Override
    protected BaseModel createModel() {
        return newModel();
    }

    protected ReportPresenter newModel() {
        return new ReportPresenter();
    }

    public void loadSignAndUpd() {
        ((ReportView) view).onLoadStart();

        EmrInstanceBO instance = ((ReportView) view).getEmrInstance();
        FEMUpdInfo info = ((ReportView) view).getUpdInfo();

        if (instance != null && info != null) {
            ((ReportView) view).showReport(instance, info);
        } else {
            ((ReportView) view).onLoadError();
        }

    }

}
