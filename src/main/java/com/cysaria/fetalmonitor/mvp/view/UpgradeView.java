/*
 * Callbacks for downloading an upgrade: a Wi-Fi warning, a dialog, progress against a maximum, and
 * download end or failure.
 */
package com.cysaria.fetalmonitor.mvp.view;

public interface UpgradeView extends BaseView {
    void showWifiWarning();

    void showUpgradeDialog();

    void showProgress(int maxProgress);

    void updateProgress(int progress);

    void onDownloadComplete(String apkPath);

    void onDownloadFailed();

    void showError();

    void showLoading();

    void showContent();
}
