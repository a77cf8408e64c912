/*
 * Displays the fetal heart rate chart image for the EMR passed in the host activity's intent,
 * inside a zoomable view. The image path comes from the FetalChartRenderer singleton, keyed by the
 * record's process id. An empty path swaps in a failure drawable instead. A MainPresenter is
 * supplied to the base class, but the chart loading here never calls it.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import android.graphics.PointF;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.chart.FetalChartRenderer;
import com.cysaria.fetalmonitor.presenter.BasePresenter;
import com.cysaria.fetalmonitor.presenter.MainPresenter;
import com.cysaria.fetalmonitor.mvp.view.ReportChartView;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;

public class ReportChartFragment extends BaseFragment implements ReportChartView {
    ProgressBar loadingBar;
    private SubsamplingScaleImageView chartView;
    
    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report_chart, container, false);
    }
    
    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initData();
        loadChartImage();
    }
    
    /**
     * Zoom is capped at three times the base scale, and the screen stays on while this view is
     * shown.
     */
    private void initViews(View v) {
        loadingBar = (ProgressBar) v.findViewById(R.id.pb_loading_bitmap);
        chartView = (SubsamplingScaleImageView) v.findViewById(R.id.ssiv_chart);
        chartView.setMaxScale(3f);
        chartView.setKeepScreenOn(true);
        chartView.setOnImageEventListener(new ChartImageEventListener(this));
    }
    
    private void initData() {
    
    }
    
    /**
     * Reads the record under the same key ReportCreateFragment uses when it opens ReportActivity.
     * The intent must carry it, because emr is dereferenced without a check.
     */
    private void loadChartImage() {
        EmrInstanceBO emr = (EmrInstanceBO) getActivity().getIntent().getSerializableExtra("intent_emr_instance");
        FetalChartRenderer renderer = FetalChartRenderer.getInstance();
        String cbPath = renderer.getImagePath(emr.getProcessId());
        
        // With no rendered image, zoom is turned off so the failure drawable cannot be enlarged.
        if (TextUtils.isEmpty(cbPath)) {
            chartView.setImage(ImageSource.resource(R.drawable.ic_loading_bitmap_fail));
            chartView.setZoomEnabled(false);
        } else {
            chartView.setImage(ImageSource.uri(cbPath));
            // Scale 0 is below the view's minimum, so it is clamped to the smallest scale, centred
            // on the image's top-left point.
            chartView.setScaleAndCenter(0, new PointF(0f, 0f));
        }
    }
    
    @Override public void onLoadStart() {
    
    }
    
    @Override public void onLoadFinish() {
    
    }
    
    @Override protected String provideTitle() {
        return "报告单胎心率图表";
    }
    
    @Override protected BasePresenter providePresenter() {
        return createChartPresenter();
    }
    
    protected MainPresenter createChartPresenter() {
        return new MainPresenter();
    }
    
    @Override public void onNetworkError() {
    }
}
