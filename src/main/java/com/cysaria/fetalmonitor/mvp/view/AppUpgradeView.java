/*
 * Callbacks through which a presenter drives the app upgrade screen: the version check result or
 * error, download progress against a maximum, download end with the APK path, and the three
 * upgrade option switches.
 */
package com.cysaria.fetalmonitor.mvp.view;

import com.cysaria.fetalmonitor.bean.UpgradeVersionBean;

public interface AppUpgradeView extends BaseView {
    void setDownloadMax(int max);

    void showNewVersion(UpgradeVersionBean versionBean);

    void showLatestVersion();

    void onDownloadComplete(String apkPath);

    void showCheckError();

    void setDownloadProgress(int progress);

    void showChecking();

    void setAutoDownloadChecked(boolean checked);

    void setAutoInstallChecked(boolean checked);

    void setDeleteApkChecked(boolean checked);

    void showDownloadError();

    void showUpgradeDialog();

    void showLoading();

    void showEmpty();

    void showError();
}
