/*
 * Callbacks for a report screen that supplies its case and update info and is told of load start,
 * result, error and retry.
 */
package com.cysaria.fetalmonitor.mvp.view;

import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;
import com.cysaria.ksoap.client.fem.entity.FEMUpdInfo;

public interface ReportView extends BaseView {
    void onLoadStart();

    EmrInstanceBO getEmrInstance();

    FEMUpdInfo getUpdInfo();

    void showReport(EmrInstanceBO emrInstance, FEMUpdInfo updInfo);

    void onLoadError();

    void onLoadFinish();

    void onRetry();
}
