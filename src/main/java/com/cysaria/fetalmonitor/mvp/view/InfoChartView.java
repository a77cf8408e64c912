/*
 * Callbacks for the chart image screen; the view also supplies the case and update info whose
 * image is loaded.
 */
package com.cysaria.fetalmonitor.mvp.view;

import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;
import com.cysaria.ksoap.client.fem.entity.FEMUpdInfo;

public interface InfoChartView extends BaseView {
    void showImage(String path);

    void showImageError(Throwable e);

    void showLoading();

    EmrInstanceBO getEmrInstance();

    FEMUpdInfo getUpdInfo();

    void showLoadError();

    void hideLoading();

    void onImageReset();
}
