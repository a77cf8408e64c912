/*
 * Upgrade screen that shows the result of a version check run by an UpgradePresenter and sends the
 * user's actions back to it. onCreate binds views, wires listeners and starts the check; the
 * presenter then calls the view methods, which switch between four panes (progress bar, up-to-date
 * text, new-version layout, error text), leaving exactly one of them visible. The bean given to
 * showNewVersion is kept for the download button. Download progress, completion and failure go to
 * an upgrade dialog that exists only after showUpgradeDialog has run.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mixiaoxiao.smoothcompoundbutton.SmoothCompoundButton;
import com.mixiaoxiao.smoothcompoundbutton.SmoothSwitch;
import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.bean.UpgradeVersionBean;
import com.cysaria.fetalmonitor.presenter.BasePresenter;
import com.cysaria.fetalmonitor.presenter.UpgradePresenter;
import com.cysaria.fetalmonitor.mvp.view.AppUpgradeView;
import com.cysaria.fetalmonitor.utils.StatusBarUtils;
import info.hoang8f.widget.FButton;
import com.cysaria.fetalmonitor.widget.custom.NormalTitleBar;
import com.cysaria.fetalmonitor.widget.custom.ToastUtils;
import com.cysaria.fetalmonitor.widget.dialog.AppUpgradeDialog;

/**
 * Descriptions: app升级
 */

public class AppUpgradeActivity extends SwipeableBaseActivity implements View.OnClickListener, SmoothCompoundButton.OnCheckedChangeListener, AppUpgradeView {

    private NormalTitleBar titleBar;
    private TextView newVersionText;

    private ProgressBar progressBar;
    private RelativeLayout mainLayout;
    private TextView latestVersionText;
    private TextView errorText;

    private TextView currentVersionText;
    private FButton upgradeButton;

    private SmoothSwitch autoDownloadSwitch;
    private SmoothSwitch deleteApkSwitch;

    /**
     * Null until showNewVersion stores it; the upgrade button passes whatever it holds to
     * startDownload.
     */
    private UpgradeVersionBean versionBean;


    /**
     * Created lazily by showUpgradeDialog; progress, max and completion calls are ignored while it
     * is null.
     */
    private AppUpgradeDialog upgradeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_upgrade);
        //设置状态栏颜色
        StatusBarUtils.setColor(this,getResources().getColor(R.color.orange_main));

        // Views are bound and listeners set before checkVersion, because the presenter calls back
        // into these fields.
        bindViews();
        setListeners();
        checkVersion();
    }

    private void bindViews() {
        titleBar = (NormalTitleBar) findViewById(R.id.title_bar_app_upgrade);
        progressBar = (ProgressBar) findViewById(R.id.pb_checking_latest_version);
        mainLayout = (RelativeLayout) findViewById(R.id.rl_app_upgrade_main);
        latestVersionText = (TextView)findViewById(R.id.tv_app_latest_version);
        errorText = (TextView) findViewById(R.id.tv_check_version_error);
        currentVersionText = (TextView)findViewById(R.id.tv_current_version_name);
        newVersionText = (TextView) findViewById(R.id.tv_new_version_name);
        upgradeButton = (FButton) findViewById(R.id.btn_download_and_upgrade);
        autoDownloadSwitch = (SmoothSwitch) findViewById(R.id.ss_auto_download);
        deleteApkSwitch = (SmoothSwitch) findViewById(R.id.ss_delete_version_apk_when_upgraded);
    }

    private void setListeners() {
        titleBar.setLeftLayoutClickListener(this);
        upgradeButton.setOnClickListener(this);
        errorText.setOnClickListener(this);
        autoDownloadSwitch.setOnCheckedChangeListener(this);
        deleteApkSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * Casts presenter, which createPresenter supplies as an UpgradePresenter; the error text also
     * calls this to retry.
     */
    private void checkVersion() {
        //加载设置并根据需要检查版本
        ((UpgradePresenter)presenter).loadSettingsAndCheck();
    }

    @Override
    protected BasePresenter createPresenter() {
        return createAppUpgradePresenter();
    }

    /**
     * Protected so a subclass can supply a different UpgradePresenter.
     */
    protected UpgradePresenter createAppUpgradePresenter(){
        return new UpgradePresenter();
    }

    @Override
    public void showLatestVersion() {
        // Each pane method acts only when all four panes are bound; here only the up-to-date text
        // stays visible.
        if (progressBar!=null&&mainLayout!=null&&latestVersionText!=null&&errorText!=null){
            latestVersionText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            mainLayout.setVisibility(View.INVISIBLE);
            errorText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setDownloadMax(int max) {
        if(upgradeDialog != null)
            upgradeDialog.setMaxProgress(max);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_left://返回键
                onBackPressed();
                break;
            case R.id.btn_download_and_upgrade://下载并升级
                ((UpgradePresenter)presenter).startDownload(versionBean);
                break;
            case R.id.tv_check_version_error://检查最新版本失败重试
                checkVersion();
                break;
        }
    }

    @Override
    public void onCheckedChanged(SmoothCompoundButton view, boolean isChecked) {
        switch (view.getId()) {
            case R.id.ss_auto_download:
                ((UpgradePresenter)presenter).setAutoDownload(isChecked);
                break;
            case R.id.ss_delete_version_apk_when_upgraded:
                ((UpgradePresenter)presenter).setAutoInstall(isChecked);
                break;
        }
    }

    @Override
    public void showNewVersion(UpgradeVersionBean versionBean) {
        if (progressBar!=null&&mainLayout!=null&&latestVersionText!=null&&errorText!=null){
            mainLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            latestVersionText.setVisibility(View.INVISIBLE);
            errorText.setVisibility(View.INVISIBLE);
            // Kept for the upgrade button; since this sits inside the guard, nothing is stored
            // when the panes are not bound.
            this.versionBean = versionBean;
            //显示当前版本号和最新版本号
            currentVersionText.setText(versionBean.getCurrentVersion());
            newVersionText.setText(versionBean.getLastVersion());
        }
    }

    @Override
    public void onDownloadComplete(String apkPath) {
        if(upgradeDialog != null){
            // Installation starts only when the dialog exists; if it was never shown, the APK path
            // is dropped.
            upgradeDialog.dismiss();
            ((UpgradePresenter)presenter).installApk(apkPath);
        }
    }

    @Override
    public void setAutoDownloadChecked(boolean checked) {
        if (autoDownloadSwitch!=null){
            autoDownloadSwitch.setChecked(checked);
        }
    }

    @Override
    public void showCheckError() {
        if (progressBar!=null&&mainLayout!=null&&latestVersionText!=null&&errorText!=null){
            // The error text becomes the only visible pane and also works as the retry button.
            errorText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            latestVersionText.setVisibility(View.INVISIBLE);
            mainLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setAutoInstallChecked(boolean checked) {
    }

    @Override
    public void setDownloadProgress(int progress) {
        if(upgradeDialog != null)
            upgradeDialog.setProgress(progress);
    }

    @Override
    public void showChecking() {
        if (progressBar!=null&&mainLayout!=null&&latestVersionText!=null&&errorText!=null){
            // Shown while the check runs; the other three panes are hidden.
            progressBar.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.INVISIBLE);
            latestVersionText.setVisibility(View.INVISIBLE);
            mainLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setDeleteApkChecked(boolean checked) {
        if (deleteApkSwitch!=null){
            deleteApkSwitch.setChecked(checked);
        }
    }

    @Override
    public void showUpgradeDialog() {
        // Created once and then reused; setCancelable(false) keeps back presses and outside taps
        // from closing it during a download.
        if(upgradeDialog == null){
            upgradeDialog = new AppUpgradeDialog();
            upgradeDialog.setCancelable(false);
            upgradeDialog.show(getSupportFragmentManager(),"appUpgradeDialog");
        } else {
            upgradeDialog.show(getSupportFragmentManager(),"appUpgradeDialog");
        }
    }

    @Override
    public void showDownloadError() {
        if (upgradeDialog != null) {
            // The dialog instance is kept, so a later showUpgradeDialog shows it again.
            upgradeDialog.dismiss();
        }
        // The toast appears even when no dialog exists.
        ToastUtils.showError("下载出错了,请稍后重试");
    }

    /**
     * The generic BaseView states are left empty; this screen uses its own pane methods.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }
}
