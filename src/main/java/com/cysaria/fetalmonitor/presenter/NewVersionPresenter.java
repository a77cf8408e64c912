/*
 * Drives the upgrade dialog with a BlankPresenter model. checkNetworkForUpgrade warns when not on
 * Wi-Fi before offering the upgrade, and startUpgrade downloads the APK through UpgradeManager
 * with this presenter as listener. The listener callbacks forward total size, progress, the
 * completion string and failure to the view. installApk passes a file path to UpgradeManager for
 * installation.
 */
package com.cysaria.fetalmonitor.presenter;

import com.cysaria.fetalmonitor.bean.UpgradeVersionBean;
import com.cysaria.fetalmonitor.manager.DownloadListener;
import com.cysaria.fetalmonitor.manager.UpgradeManager;
import com.cysaria.fetalmonitor.mvp.data.BaseModel;
import com.cysaria.fetalmonitor.data.BlankPresenter;
import com.cysaria.fetalmonitor.mvp.view.UpgradeView;
import com.cysaria.fetalmonitor.utils.NetworkUtils;

public class NewVersionPresenter extends BasePresenter implements DownloadListener {
    
    @Override
    protected BaseModel createModel() {
        return newModel();
    }

    protected BlankPresenter newModel() {
        return new BlankPresenter();
    }

    public void checkNetworkForUpgrade() {
        // When not on Wi-Fi, the user sees a warning instead of the upgrade dialog.
        if (!NetworkUtils.isWifiConnected()) {
            ((UpgradeView) view).showWifiWarning();
        } else {
            ((UpgradeView) view).showUpgradeDialog();
        }
    }

    public void startUpgrade(UpgradeVersionBean bean) {
        UpgradeManager.getInstance().downloadApk(bean, this);
    }

    public void installApk(String path) {
        UpgradeManager.getInstance().installApk(path);
    }

    @Override
    public void onTotalSize(int i) {
        ((UpgradeView) view).showProgress(i);
    }

    @Override
    public void onProgress(int i) {
        ((UpgradeView) view).updateProgress(i);
    }

    @Override
    public void onComplete(String s) {
        ((UpgradeView) view).onDownloadComplete(s);
    }

    @Override
    public void onError(Throwable throwable) {
        ((UpgradeView) view).onDownloadFailed();
    }

}
