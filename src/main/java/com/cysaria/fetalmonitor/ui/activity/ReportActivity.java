/*
 * Shows one report as either a table or a chart: two fragments share one container, and only one
 * of them is visible at a time. onCreate first sets up or recovers the fragments and then asks
 * ReportPresenter to load the report. The presenter returns the data through showReport, which
 * passes it only to the table fragment. The title bar's right button swaps which fragment is shown
 * and changes its own icon.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.presenter.BasePresenter;
import com.cysaria.fetalmonitor.mvp.presenter.ReportPresenter;
import com.cysaria.fetalmonitor.mvp.view.ReportScreenView;
import com.cysaria.fetalmonitor.ui.fragment.ReportChartFragment;
import com.cysaria.fetalmonitor.ui.fragment.ReportTableFragment;
import com.cysaria.fetalmonitor.widget.custom.NormalTitleBar;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;
import com.cysaria.ksoap.client.fem.entity.FEMUpdInfo;

import java.util.List;

public class ReportActivity extends SwipeableBaseActivity implements View.OnClickListener, ReportScreenView {
    private NormalTitleBar titleBar;
    private ReportTableFragment tableFragment;
    private ReportChartFragment chartFragment;

    /**
     * Only tableTag is looked up later, to decide which way the toggle goes; chartTag is used only
     * when the fragment is added.
     */
    private final String tableTag = "tag_fragment_table";
    private final String chartTag = "tag_fragment_chart";

    private void findViews() {
        titleBar = (NormalTitleBar) findViewById(R.id.title_bar_report);
    }

    private void setupViews() {
        titleBar.setLeftLayoutClickListener(this);
        titleBar.setRightLayoutClickListener(this);
        initFragments();
    }

    private void initFragments() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager still holds the fragments. Reusing
        // them avoids adding a second table and chart on top of the restored ones.
        List<Fragment> fragments = supportFragmentManager.getFragments();
        if (fragments == null || fragments.size() <= 0) {
            tableFragment = new ReportTableFragment();
            chartFragment = new ReportChartFragment();
            // Both fragments are added in one transaction and the chart starts hidden, so the
            // toggle later only shows and hides them and never recreates them.
            supportFragmentManager.beginTransaction()
                    .add(R.id.fl_report_container, tableFragment, tableTag)
                    .add(R.id.fl_report_container, chartFragment, chartTag)
                    .show(tableFragment)
                    .hide(chartFragment).commit();
        } else {
            // Restored fragments are matched by their class, not by their tag, and assigned back
            // to the fields that onClick and showReport use.
            for (Fragment fragment : fragments) {
                if (fragment instanceof ReportTableFragment) {
                    tableFragment = (ReportTableFragment) fragment;
                } else if (fragment instanceof ReportChartFragment) {
                    chartFragment = (ReportChartFragment) fragment;
                }
            }
        }
    }

    private void loadReport() {
        ((ReportPresenter) presenter).loadReport();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;
            case R.id.layout_right:
                Fragment fragmentByTag = getSupportFragmentManager()
                        .findFragmentByTag(tableTag);
                // Whether the table is visible decides the direction: a visible table switches to
                // the chart, and anything else switches back to the table.
                if (fragmentByTag.isVisible()) {
                    // 当前显示的是表格,切换到chart
                    getSupportFragmentManager()
                            .beginTransaction()
                            .show(chartFragment)
                            .hide(tableFragment)
                            .commit();
                    // The icon always shows the view that the next tap will switch to: table while
                    // the chart is showing, chart while the table is showing.
                    titleBar.setRightImageResource(R.drawable.ic_info_table);
                } else {
                    // 当前显示的是chart,切换到表格
                    getSupportFragmentManager()
                            .beginTransaction()
                            .show(tableFragment)
                            .hide(chartFragment)
                            .commit();
                    titleBar.setRightImageResource(R.drawable.ic_info_chart);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);

        findViews();
        // The fragments are set up before loadReport runs, so tableFragment is already assigned
        // when showReport is called back.
        setupViews();
        loadReport();
    }

    protected ReportPresenter createReportPresenter() {
        return new ReportPresenter();
    }

    @Override
    protected BasePresenter createPresenter() {
        return createReportPresenter();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showReport(EmrInstanceBO emrInstance, FEMUpdInfo updInfo) {
        // Only the table fragment receives the report here; nothing in this activity passes data
        // to the chart fragment.
        tableFragment.setReportData(emrInstance, updInfo);
    }

}
