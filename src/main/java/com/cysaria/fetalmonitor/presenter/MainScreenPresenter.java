/*
 * Runs the main screen's start-up flow with a LoginPresenter as model. checkLogin shows the
 * network error, sends the user to login, or logs in in the background, and the login callbacks
 * store the FEM infos in the application and refresh the view. checkCurrentVersion asks
 * UpgradeManager for the latest version. onVersionLoaded then deletes old APKs when no update is
 * reported, downloads on Wi-Fi when auto-download is on, or shows a dialog. onFailure and
 * onVersionError each schedule a fresh check one minute later through VersionCheckRunnable.
 */
package com.cysaria.fetalmonitor.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.fetalmonitor.bean.UpgradeVersionBean;
import com.cysaria.fetalmonitor.manager.ServiceDownloadListener;
import com.cysaria.fetalmonitor.manager.UpgradeCallback;
import com.cysaria.fetalmonitor.manager.UpgradeManager;
import com.cysaria.fetalmonitor.mvp.data.BaseModel;
import com.cysaria.fetalmonitor.data.BackgroundLoginCallback;
import com.cysaria.fetalmonitor.data.LoginPresenter;
import com.cysaria.fetalmonitor.mvp.view.MainView;
import com.cysaria.fetalmonitor.utils.AppUtils;
import com.cysaria.fetalmonitor.utils.NetworkUtils;
import com.cysaria.fetalmonitor.utils.UserInfoPrefs;
import com.cysaria.ksoap.client.fem.entity.FEMInfos;

/**
 * The main screen's presenter. It chooses between the network error, the manual login form and a
 * background auto-login, and reacts to version check results.
 */
public class MainScreenPresenter extends BasePresenter implements BackgroundLoginCallback, UpgradeCallback, ServiceDownloadListener {

    @Override
    protected BaseModel createModel() {
        return newModel();
    }

    protected LoginPresenter newModel() {
        return new LoginPresenter();
    }

    /**
     * Bound to the main looper, so delayed version checks run on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private void deleteUpgradedApk() {
        // The setting defaults to true when it was never stored.
        if (UserInfoPrefs.getBoolean("key_delete_version_apk_when_upgraded", true)) {
            ((LoginPresenter) model).deleteOldApks();
        }
    }

    private void scheduleVersionCheck() {
        // Each call posts one check, 60 * 1000 ms (one minute) later, with this presenter as the
        // callback.
        mainHandler.postDelayed(new VersionCheckRunnable(this), 60 * 1000);
    }

    /**
     * Starts the cache cleaning service, which itself checks the auto-clear setting.
     */
    public void startCacheClear() {
        ((MainView) view).startCacheService();
    }

    public void checkCurrentVersion() {
        UpgradeManager.getInstance().checkCurrentVersion(this);
    }

    public void checkLogin() {
        ((MainView) view).showLoading();

        if (!AppUtils.isNetworkAvailable(FetalMonitorApplication.getInstance())) {
            ((MainView) view).showNetworkError();
        } else {
            // Auto-login defaults to true and username to empty. Either auto-login being off or no
            // saved username sends the user to the login form.
            boolean autoLogin = UserInfoPrefs.getBoolean("key_is_auto_login", true);
            String username = UserInfoPrefs.getStringWithDefault("key_username", "");

            if (!autoLogin || TextUtils.isEmpty(username)) {
                ((MainView) view).redirectToSplash();
                ((MainView) view).gotoLogin();
            } else {
                ((MainView) view).showAutoLoginProgress();
                ((LoginPresenter) model).loginInBackground(this);
            }
        }
    }

    public void refreshUserView() {
        // Logged-in state is read from the application's FEM infos. onLoginSuccess sets them and
        // AccountPresenter.logout clears them.
        if (FetalMonitorApplication.getInstance().getFemInfos() != null) {
            ((MainView) view).onLoggedIn();
        } else {
            ((MainView) view).redirectToSplash();
        }
    }

    public void onActivityReady() {
        // The view is cast to Activity for the network check, so it must be an Activity.
        if (AppUtils.isNetworkAvailable((Activity) view)) {
            ((LoginPresenter) model).uploadCachedData();
        }
    }

    @Override
    public void onSuccess(String message) {
        ((MainView) view).showInstallDialog(message);
    }

    @Override
    public void onVersionLoaded(final UpgradeVersionBean bean) {
        // 如果有新版本的数据
        String lastVersion = bean.getLastVersion();
        String downloadUrl = bean.getDownloadUrl();
        // A missing version or download URL counts as no update. Only in that case are old APKs
        // deleted, and only if the setting allows it.
        if (TextUtils.isEmpty(lastVersion) || TextUtils.isEmpty(downloadUrl)) {
            deleteUpgradedApk();
            return;
        }

        // 如果有新版本，根据不同网络状态和设置进行处理
        boolean autoDownload = UserInfoPrefs.getBoolean("key_auto_download_lastest_app_version", true);

        // Auto-download defaults to true. Even then, the download starts without asking only on
        // Wi-Fi; otherwise the new-version dialog is shown.
        if (autoDownload) {
            if (NetworkUtils.isWifiConnected()) {
                UpgradeManager.getInstance().downloadApkViaService(bean, this);
            } else {
                ((MainView) view).showNewVersionDialog(bean);
            }
        } else {
            ((MainView) view).showNewVersionDialog(bean);
        }
    }

    @Override
    public void onFailure() {
        scheduleVersionCheck();
    }

    @Override
    public void onVersionError(Throwable throwable) {
        scheduleVersionCheck();
    }

    @Override
    public void onLoginSuccess(FEMInfos femInfos) {
        FetalMonitorApplication.getInstance().setFemInfos(femInfos);
        ((MainView) view).hideAutoLoginProgress();
        // femInfos was just stored, so refreshUserView takes its logged-in branch unless null was
        // passed.
        refreshUserView();
    }

    @Override
    public void onLoginError(Throwable throwable) {
        ((MainView) view).hideAutoLoginProgress();
        ((MainView) view).showLoginFailed();
    }

}
