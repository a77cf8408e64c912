package com.cysaria.fetalmonitor.mvp.view;

import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;
import com.cysaria.ksoap.client.fem.entity.FEMUpdInfo;

/**
 * The report screen, which holds the report as a table and as a chart.
 */
public interface ReportScreenView extends BaseView {
    void showLoading();

    void showContent();

    void showError();

    void showReport(EmrInstanceBO emrInstance, FEMUpdInfo updInfo);
}
