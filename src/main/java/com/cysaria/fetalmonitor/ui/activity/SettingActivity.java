/*
 * Settings menu with two entries, cache cleaning and app upgrade, each of which starts its own
 * activity; the title bar's back area closes this screen. SettingsPresenter is created through the
 * base class, but no code in this activity calls it.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.presenter.BasePresenter;
import com.cysaria.fetalmonitor.presenter.SettingsPresenter;
import com.cysaria.fetalmonitor.mvp.view.SettingView;
import com.cysaria.fetalmonitor.utils.StatusBarUtils;
import com.cysaria.fetalmonitor.widget.custom.NormalTitleBar;
import com.cysaria.fetalmonitor.widget.custom.SettingCenterItemView;

public class SettingActivity extends SwipeableBaseActivity implements View.OnClickListener, SettingView {
    private NormalTitleBar titleBar;
    private SettingCenterItemView cacheCleanItem;
    private SettingCenterItemView appUpgradeItem;

    private void findViews() {
        titleBar = (NormalTitleBar) findViewById(R.id.title_bar_cache_clean);
        cacheCleanItem = (SettingCenterItemView) findViewById(R.id.sci_cache_clean);
        appUpgradeItem = (SettingCenterItemView) findViewById(R.id.sci_app_upgrade);
    }

    private void setListeners() {
        titleBar.setLeftLayoutClickListener(this);
        cacheCleanItem.setOnClickListener(this);
        appUpgradeItem.setOnClickListener(this);
    }

    private void setupData() {

    }

    @Override
    public void onClick(View v) {
        // The switch has no default branch, so clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.layout_left:
                // The back area calls finish() directly instead of onBackPressed().
                finish();
                break;
            case R.id.sci_cache_clean:
                startActivity(new Intent(this, CacheCleanActivity.class));
                break;
            case R.id.sci_app_upgrade:
                startActivity(new Intent(this, AppUpgradeActivity.class));
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Runs after setContentView, tinting the status bar with the same orange the other screens
        // use for their accents.
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.orange_main));
        findViews();
        setListeners();
        setupData();
    }

    protected SettingsPresenter createSettingPresenter() {
        return new SettingsPresenter();
    }

    @Override
    protected BasePresenter createPresenter() {
        return createSettingPresenter();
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

}
