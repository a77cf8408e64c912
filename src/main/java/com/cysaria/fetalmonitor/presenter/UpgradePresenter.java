/*
 * Runs the app-upgrade screen. loadSettingsAndCheck shows the three stored switches and asks
 * UpgradeManager to check the version, answered through onVersionLoaded or onVersionError.
 * startDownload hands the chosen version to UpgradeManager, whose size, progress, completion and
 * error callbacks update the view.
 */
package com.cysaria.fetalmonitor.presenter;

import android.text.TextUtils;

import com.cysaria.fetalmonitor.bean.UpgradeVersionBean;
import com.cysaria.fetalmonitor.data.AppSettingsRepository;
import com.cysaria.fetalmonitor.manager.DownloadListener;
import com.cysaria.fetalmonitor.manager.UpgradeCallback;
import com.cysaria.fetalmonitor.manager.UpgradeManager;
import com.cysaria.fetalmonitor.utils.UserInfoPrefs;
import com.cysaria.fetalmonitor.mvp.view.AppUpgradeView;

public class UpgradePresenter extends BasePresenter<AppUpgradeView, AppSettingsRepository> implements UpgradeCallback, DownloadListener {

    protected AppSettingsRepository createUpgradeModel() {
        return new AppSettingsRepository();
    }

    @Override
    public void onTotalSize(int total) {
        // total becomes the download maximum for the values later passed to onProgress.
        view.setDownloadMax(total);
    }

    @Override
    public void onVersionLoaded(UpgradeVersionBean remoteBean) {
        // A new version is offered only when both the URL and the version string are non-empty; if
        // either is missing, the app counts as up to date.
        String url = remoteBean.getDownloadUrl();
        String lastVersion = remoteBean.getLastVersion();
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(lastVersion)) {
            view.showNewVersion(remoteBean);
        } else {
            view.showLatestVersion();
        }
    }

    @Override
    public void onComplete(final String apkFilePath) {
        // Only passes the path to the view; installing is a separate installApk call.
        view.onDownloadComplete(apkFilePath);
    }

    @Override
    public void onVersionError(Throwable throwable) {
        view.showCheckError();
    }

    public void setAutoDownload(boolean isAutoDownload) {
       model.setAutoDownloadLatestAppVersion(isAutoDownload);
    }

    @Override
    public void onProgress(int progress) {
        view.setDownloadProgress(progress);
    }

    @Override
    protected AppSettingsRepository createModel() {
        return createUpgradeModel();
    }



    /**
     * 从配置文件中加载配置
     * */
    public void loadSettingsAndCheck() {
        view.showChecking();
        // Each switch defaults to true when no preference is stored.
        final boolean autoDownload = UserInfoPrefs.getBoolean("key_auto_download_lastest_app_version", true);
        final boolean autoInstall = UserInfoPrefs.getBoolean("key_auto_install_new_version", true);
        final boolean deleteApkWhenUpgraded = UserInfoPrefs.getBoolean("key_delete_version_apk_when_upgraded", true);

        view.setAutoDownloadChecked(autoDownload);
        view.setAutoInstallChecked(autoInstall);
        view.setDeleteApkChecked(deleteApkWhenUpgraded);

        UpgradeManager.getInstance().checkCurrentVersion(this);
    }

    @Override
    public void onError(Throwable throwable) {
        view.showDownloadError();
    }

    public void startDownload(UpgradeVersionBean remoteBean) {
        view.showUpgradeDialog();
        UpgradeManager.getInstance().downloadApk(remoteBean, this);
    }

    public void setAutoInstall(boolean isAutoInstall) {
        model.setDeleteVersionApkWhenUpgraded(isAutoInstall);
    }


    public void installApk(String apkFilePath) {
        UpgradeManager.getInstance().installApk(apkFilePath);
    }
}
