/*
 * Shows a chart image for the case held by the view: loadXml asks FetalChartRenderer for an image
 * already made for the process id and shows it, otherwise it passes the update's XML data to
 * FhrBitmapRepository. The repository returns an image path or an error through onSuccess and
 * onError, which show it on the view.
 */
package com.cysaria.fetalmonitor.presenter;

import com.cysaria.fetalmonitor.mvp.data.BaseModel;
import com.cysaria.fetalmonitor.data.FhrBitmapCallback;
import com.cysaria.fetalmonitor.data.FhrBitmapRepository;
import com.cysaria.fetalmonitor.mvp.view.InfoChartView;
import com.cysaria.fetalmonitor.chart.FetalChartRenderer;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;
import com.cysaria.ksoap.client.fem.entity.FEMUpdInfo;

public class XmlPresenter extends BasePresenter<InfoChartView, FhrBitmapRepository>
        implements FhrBitmapCallback {

    private void requestProcessXml(String xmlData, String processId) {
        model.decodeFhrBitmap(xmlData, processId, this);
    }

    protected FhrBitmapRepository newModel() {
        return new FhrBitmapRepository();
    }

    @Override
    public void onSuccess(String bitmapPath) {
        view.showImage(bitmapPath);
    }

    @Override
    public void onError(Throwable e) {
        view.showImageError(e);
    }


    @Override
    protected FhrBitmapRepository createModel() {
        return newModel();
    }

    public void loadXml() {
        // The loading indicator is shown before the null check, so a missing record moves straight
        // to the load error.
        view.showLoading();
        EmrInstanceBO emr = view.getEmrInstance();
        FEMUpdInfo update = view.getUpdInfo();
        if (emr == null || update == null) {
            view.showLoadError();
            return;
        }
        FetalChartRenderer renderer = FetalChartRenderer.getInstance();
        String cachePath = renderer.getImagePath(emr.getProcessId());
        if (cachePath != null) {
            //已经绘制过,不需要解码和重新渲染,加载缓存
            view.showImage(cachePath);
        } else {
            // Decoding is keyed by process id, the same key used for the cache lookup above.
            requestProcessXml(update.getXmlData(), emr.getProcessId());
        }
    }
}
