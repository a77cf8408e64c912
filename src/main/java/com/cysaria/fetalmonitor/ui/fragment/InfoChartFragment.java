/*
 * Shows the fetal heart rate chart as a zoomable image. Once the view exists, it binds the views
 * and asks XmlPresenter to load. The InfoChartView callbacks toggle the loading bar and show
 * either the chart or a failure image. A failure sets imageLoadFailed, so a tap on the image
 * retries the load and the tab-change event shows a retry toast. The fragment listens on EventBus
 * only while resumed, and recycles the image on destroy.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.bean.CasePagerChangeEvent;
import com.cysaria.fetalmonitor.presenter.BasePresenter;
import com.cysaria.fetalmonitor.presenter.XmlPresenter;
import com.cysaria.fetalmonitor.mvp.view.InfoChartView;
import com.cysaria.fetalmonitor.widget.custom.ToastUtils;
import com.cysaria.fetalmonitor.widget.custom.ToastUtils;
import com.cysaria.fetalmonitor.widget.materialdesign.views.ProgressBarCircularIndeterminate;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;
import com.cysaria.ksoap.client.fem.entity.FEMUpdInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InfoChartFragment extends BaseFragment implements View.OnClickListener,
        InfoChartView {
    private ScrollView scrollRoot;
    private RelativeLayout chartContainer;
    private ProgressBarCircularIndeterminate loadingBar;
    private SubsamplingScaleImageView imageView;
    private EmrInstanceBO emrInstance;
    private FEMUpdInfo updInfo;

    /**
     * Its pending messages and callbacks are all removed in onDestroy.
     */
    Handler handler = new InfoChartHandler(this);

    private void bindViews(View rootView) {
        scrollRoot = (ScrollView) rootView.findViewById(R.id.sv_info_chart_fragment_root);
        chartContainer = (RelativeLayout) rootView.findViewById(R.id.rl_diagnose_chart_container);
        imageView = (SubsamplingScaleImageView) rootView.findViewById(R.id.subiv_fem);
        loadingBar = (ProgressBarCircularIndeterminate) rootView.findViewById(R.id.pb_loading_bitmap);
        // Caps zoom at a maximum scale of 2, and keeps the screen on while the image view is
        // attached.
        imageView.setMaxScale(2f);
        imageView.setKeepScreenOn(true);
    }

    private void bindListeners() {
        imageView.setOnClickListener(this);
        imageView.setOnImageEventListener(new InfoChartImageListener(this));
    }

    /**
     * Used for the first load and for tap-to-retry. The cast holds only while newPresenter returns
     * an XmlPresenter.
     */
    final void loadChart() {
        ((XmlPresenter) presenter).loadXml();
    }

    @Override
    protected BasePresenter providePresenter() {
        // This runs from the BaseFragment field initialiser, before this class's fields exist, so
        // it must not touch them. newPresenter is the point a subclass can override.
        return newPresenter();
    }

    @Override
    protected String provideTitle() {
        // The tab-change handler compares event tags with this same string, so the two must change
        // together.
        return "胎心率图表";
    }

    @Override
    public EmrInstanceBO getEmrInstance() {
        return emrInstance;
    }

    /**
     * Stores the values that getEmrInstance and getUpdInfo return. Setting them does not start a
     * reload.
     */
    public void setData(EmrInstanceBO emrInstance, FEMUpdInfo updInfo) {
        this.emrInstance = emrInstance;
        this.updInfo = updInfo;
    }

    @Override
    public void showImage(String path) {
        // Skipped while the views are unbound or when no path is given. A shown path clears the
        // failure flag, so taps stop retrying.
        if (imageView != null && loadingBar != null && path != null) {
            imageLoadFailed = false;
            imageView.setImage(ImageSource.uri(path));
            // Resets the view to scale 0 at point (0, 0), so a new chart does not keep the
            // previous zoom and position.
            imageView.setScaleAndCenter(0, new PointF(0, 0));
            imageView.setZoomEnabled(true);
            imageView.setTag(path);
        }

    }

    @Override
    public void showImageError(Throwable e) {
        if (loadingBar != null && imageView != null) {
            // Sets the flag that onClick and the tab-change handler read. The failure drawable
            // replaces the chart, and zoom is turned off for it.
            imageLoadFailed = true;
            imageView.setImage(ImageSource.resource(R.drawable.ic_loading_bitmap_fail));
            imageView.setZoomEnabled(false);
        }
    }

    @Override
    public FEMUpdInfo getUpdInfo() {
        return updInfo;
    }

    @Override
    public void showLoadError() {
        // Shown only while the fragment is visible, so a failure in a hidden tab makes no toast.
        if (isVisible()) ToastUtils.showError("数据加载失败");
    }

    protected XmlPresenter newPresenter() {
        return new XmlPresenter();
    }

    @Override
    public void showLoading() {
        if (loadingBar != null) {
            loadingBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (loadingBar != null) {
            loadingBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onImageReset() {
    }

    /**
     * False until showImageError runs, and set back to false by showImage.
     */
    private boolean imageLoadFailed = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.subiv_fem:
                // A tap on a loaded chart does nothing; only after a failure does a tap start a
                // new load.
                if (imageLoadFailed) {
                    loadChart();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_info_chart, container, false);
    }

    @Override
    public void onDestroy() {
        // Releases the image and drops pending handler work before super.onDestroy passes
        // onDestroy on to the presenter.
        if (imageView != null) {
            imageView.recycle();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        bindListeners();
        // The first load starts here, after bindViews, so the view callbacks find non-null views.
        loadChart();
    }

    @Subscribe
    public void onMessageHandle(CasePagerChangeEvent event) {
        String tabText = event.getCasePagerTag();
        // The tag is compared with the chart title, ignoring case. For example, the tag "胎心率图表"
        // with imageLoadFailed true shows the retry toast. Any other tab, or the chart tab after a
        // good load, cancels the current toast.
        if (!TextUtils.isEmpty(tabText) && "胎心率图表".equalsIgnoreCase(tabText)) {
            if (imageLoadFailed) {
                ToastUtils.show("图表加载失败,点击重试");
            } else {
                ToastUtils.cancel();
            }
        } else {
            ToastUtils.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The subscription lasts only from onResume to onPause, so tab events sent while paused do
        // not reach this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // super runs first, so BaseFragment calls presenter.onViewStart before the subscription
        // begins.
        EventBus.getDefault().register(this);
    }
}
