/*
 * Shows a version-upgrade prompt whose only action is a download-and-install button; the back key
 * is swallowed and touching outside does not close it. A click asks NewVersionPresenter to check
 * the network, and the presenter answers through the UpgradeView callbacks: either
 * showWifiWarning, or showUpgradeDialog, which opens a non-cancelable progress dialog and starts
 * the download with the UpgradeVersionBean taken from the "intent_data" extra. showProgress and
 * updateProgress feed that dialog. onDownloadComplete or onDownloadFailed then closes it, and
 * completion also offers an install prompt for the downloaded APK path.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.bean.UpgradeVersionBean;
import com.cysaria.fetalmonitor.presenter.BasePresenter;
import com.cysaria.fetalmonitor.presenter.NewVersionPresenter;
import com.cysaria.fetalmonitor.mvp.view.UpgradeView;
import info.hoang8f.widget.FButton;
import com.cysaria.fetalmonitor.widget.custom.ToastUtils;
import com.cysaria.fetalmonitor.widget.dialog.AppUpgradeDialog;

import java.io.Serializable;

public class NewVersionDialogActivity extends BaseActivity implements View.OnClickListener, UpgradeView {

    /**
     * 下载并安装新版本
     */
    private FButton upgradeButton;
    /**
     * Created anew on each showUpgradeDialog call and null before the first one; the progress,
     * completion and failure callbacks all check for null, so events that arrive before a download
     * has started are ignored.
     */
    private AppUpgradeDialog upgradeDialog;
    /**
     * 更新版本信息
     */
    private UpgradeVersionBean versionBean;
    /**
     * Built lazily on the first showWifiWarning call and reused on later calls, so the same dialog
     * instance is shown again instead of stacking new ones.
     */
    AlertDialog wifiAlertDialog;

    private void bindViews() {
        upgradeButton = (FButton) findViewById(R.id.btn_download_and_upgrade);
    }

    private void setListeners() {
        upgradeButton.setOnClickListener(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return createNewVersionPresenter();
    }

    protected NewVersionPresenter createNewVersionPresenter() {
        return new NewVersionPresenter();
    }

    private void readIntentData() {
        Serializable serializable = getIntent().getSerializableExtra("intent_data");
        // The instanceof check means a missing extra or one of another type leaves versionBean
        // null, which showUpgradeDialog later reports as a data error instead of crashing here.
        if (serializable instanceof UpgradeVersionBean) {
            versionBean = (UpgradeVersionBean) serializable;
        }
    }

    @Override
    public void onDownloadFailed() {
        if (upgradeDialog != null) {
            upgradeDialog.dismiss();
        }
        ToastUtils.showError("下载出错了,请稍后重试");
    }

    @Override
    public void showProgress(int maxProgress) {
        if (upgradeDialog != null) {
            upgradeDialog.setMaxProgress(maxProgress);
        }
    }

    @Override
    public void onDownloadComplete(String apkPath) {
        // The install prompt appears only when a progress dialog exists, but the success toast
        // below is shown in either case.
        if (upgradeDialog != null) {
            upgradeDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The prompt cannot be cancelled and has only a positive button, so the only way to
            // close it is the confirm button, which passes apkPath to NewVersionDownloadListener.
            builder.setCancelable(false);
            builder.setMessage("新版本已经下载完成,是否现在安装?");
            builder.setPositiveButton("确定", new NewVersionDownloadListener(this, apkPath));
            builder.show();
        }
        ToastUtils.showSuccess("下载完成");
    }

    @Override
    public void showWifiWarning() {
        if (wifiAlertDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setMessage("当前网络不是WiFi环境,下载可能会消耗运营商流量");
            builder.setPositiveButton("继续下载", new NewVersionCancelListener(this));
            builder.setNegativeButton("稍后下载", new NewVersionDismissListener(this));
            // builder.show() creates and displays the dialog at once and returns it; the show()
            // call below then re-displays the cached instance on later calls.
            wifiAlertDialog = builder.show();
        }
        wifiAlertDialog.show();
    }

    @Override
    public void updateProgress(int progress) {
        if (upgradeDialog != null) {
            upgradeDialog.setProgress(progress);
        }
    }

    @Override
    public void showUpgradeDialog() {
        if (versionBean != null) {
            upgradeDialog = new AppUpgradeDialog();
            upgradeDialog.setCancelable(false);
            // The dialog is shown before startUpgrade is called, so the presenter's progress
            // callbacks already have a target when they arrive.
            upgradeDialog.show(getSupportFragmentManager(), "appUpgradeDialog");
            ((NewVersionPresenter) presenter).startUpgrade(versionBean);
        } else {
            ToastUtils.showError("下载出错,数据异常");
        }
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
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_download_and_upgrade:
                ((NewVersionPresenter) presenter).checkNetworkForUpgrade();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with the empty onBackPressed, this keeps the user in the upgrade flow: neither
        // an outside touch nor the back key closes the activity.
        setFinishOnTouchOutside(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_new_version_dialog);
        bindViews();
        setListeners();
        readIntentData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // versionBean is filled only if it is still unset, so a new intent never replaces the
        // version already being handled; the cast is unchecked here, so an extra of another type
        // throws ClassCastException.
        if (versionBean == null) {
            versionBean = (UpgradeVersionBean) intent.getSerializableExtra("intent_data");
        }
    }

}
