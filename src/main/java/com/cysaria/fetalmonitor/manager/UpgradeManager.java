/*
 * Drives the app upgrade flow: version check, package download in one of two ways, and installer
 * launch. Each network job is an RxJava chain run on the io scheduler. Its results come back on
 * the main thread through a subscriber that forwards to the caller's listener. Both downloads
 * target the same per-version file and may skip writing when its stored byte count matches the new
 * length.
 */
package com.cysaria.fetalmonitor.manager;

import android.content.Intent;
import android.net.Uri;

import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.fetalmonitor.bean.UpgradeVersionBean;
import com.cysaria.fetalmonitor.retrofit.VersionApiClient;
import com.cysaria.fetalmonitor.utils.FileUtils;
import com.cysaria.fetalmonitor.utils.StoragePaths;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UpgradeManager {

    private static UpgradeManager instance = null;

    private UpgradeManager() {
    }

    /**
     * Lazily creates the single instance. The second null check inside the lock keeps two racing
     * threads from each building one.
     */
    public static UpgradeManager getInstance() {
        if (instance == null) {
            synchronized (UpgradeManager.class) {
                if (instance == null) {
                    instance = new UpgradeManager();
                }
            }
        }
        return instance;
    }

    // 下载APK
    public void downloadApk(final UpgradeVersionBean bean, final DownloadListener listener) {
        final String version = bean.getLastVersion();
        final String apkUrl = bean.getDownloadUrl();
        // For version 1.2.0 this gives UPGRADE_DIR plus upgrade1.2.0.apk, so a repeat download of
        // the same version targets the same file.
        final String path = StoragePaths.UPGRADE_DIR + "upgrade" + version + ".apk";
        File file = FileUtils.createFile(path);
        if (file != null) {
            // Passed down so the write step can compare it with the incoming length and skip the
            // transfer on a match.
            final long writeLength = FileUtils.getFileAvailableBytes(file);
            Observable.just(apkUrl)
                    .concatMap(new DownloadFlatMapper(this, writeLength, file))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DownloadProgressSubscriber(this, listener, path));
        } else {
            // Reported synchronously on the caller's thread, unlike chain errors, which arrive on
            // the main thread.
            listener.onError(new Exception("create apk file fail"));
        }
    }

    public void downloadApkViaService(final UpgradeVersionBean bean, final ServiceDownloadListener listener) {
        final String version = bean.getLastVersion();
        final String apkUrl = bean.getDownloadUrl();
        final String path = StoragePaths.UPGRADE_DIR + "upgrade" + version + ".apk";
        File file = FileUtils.createFile(path);
        if (file != null) {
            long writeLength = FileUtils.getFileAvailableBytes(file);
            // The body arrives as a single byte array, so this path reports no progress, only
            // success or failure.
            VersionApiClient.getInstance().downloadVersionFile(apkUrl)
                    .concatMap(new ByteArrayFlatMapper(this, writeLength, file))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DownloadResultSubscriber(this, listener, path));
        } else {
            listener.onFailure();
        }
    }

    public void installApk(String path) {
        File f = new File(path);
        if (f.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Needed because the installer is started from the application context rather than
            // from an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("file://" + f.toString()), "application/vnd.android.package-archive");
            FetalMonitorApplication.getInstance().startActivity(intent);
        }
    }

    // 检测当前最新版本
    public void checkCurrentVersion(UpgradeCallback listener) {
        VersionApiClient.getInstance().fetchLatestVersion()
                .flatMap(new VersionJsonMapper(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new VersionCheckSubscriber(this, listener));
    }
}
