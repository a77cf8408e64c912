/*
 * Load start, finish and network error callbacks for the report chart.
 */
package com.cysaria.fetalmonitor.mvp.view;

public interface ReportChartView extends BaseView {
    void onLoadStart();

    void onLoadFinish();

    void onNetworkError();
}
