/*
 * Activity that only sets its layout and supplies a HomePresenter through createPresenter. Its
 * loading, content and network-error callbacks do nothing, so the layout stays as inflated.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.os.Bundle;

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.presenter.BasePresenter;
import com.cysaria.fetalmonitor.presenter.HomePresenter;
import com.cysaria.fetalmonitor.view.HospitalInfoView;

public class HospitalInfoActivity extends SwipeableBaseActivity implements HospitalInfoView {

    @Override
    public void showLoading() {

    }

    /**
     * Factory behind createPresenter, returning a new presenter for each activity instance.
     */
    protected HomePresenter createHospitalInfoPresenter() {
        return new HomePresenter();
    }

    @Override
    protected BasePresenter createPresenter() {
        return this.createHospitalInfoPresenter();
    }

    @Override
    public void showContent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_hospital_info);

    }

    @Override
    public void showNetworkError() {

    }
}
