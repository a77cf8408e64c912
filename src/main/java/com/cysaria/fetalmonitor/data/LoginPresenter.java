/*
 * Presenter for the login screen's background work: re-login with saved credentials, upload of
 * cached log files, and deletion of old APKs from the upgrade directory. Re-login and upload run
 * as Observables on an io thread and report on the main thread through their observers.
 * deleteOldApks runs synchronously on the calling thread. Subscriptions go into
 * compositeDisposable, so initCompositeDisposable must run before them.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.fetalmonitor.utils.StoragePaths;
import com.cysaria.ksoap.client.fem.entity.FEMInfos;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter {

    private DisposableObserver<FEMInfos> createLoginObserver(final BackgroundLoginCallback callback) {
        return new BackgroundLoginObserver(this, callback);
    }


    private Observable<FEMInfos> createLoginObservable() {
        return Observable.create(new LoginObservable(this));
    }


    public void uploadCachedData() {
        // 异步上传缓存目录下的数据
        compositeDisposable.add(Observable.create(new CacheUploadObservable(this)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CacheUploadObserver(this)));
    }


    /**
     * Deletes every .apk file, in any letter case, directly under the upgrade folder. Subfolders
     * are not searched and failed deletes are ignored.
     */
    public void deleteOldApks() {
        File upgradeDir = new File(StoragePaths.UPGRADE_DIR);
        if (upgradeDir.exists() && upgradeDir.isDirectory()) {
            //仅仅删除升级目录下的历史版本APK文件
            File[] files = upgradeDir.listFiles(new ApkFileFilter(this));

            // null when the folder can't be listed
            if (files != null) {
                for (File file : files) {
                   // 删除历史版本的APK文件
                    file.delete();
                }
            }
        }
    }


    /**
     * The result reaches the callback through BackgroundLoginObserver, and a missing saved
     * password arrives there as a stream error.
     */
    public void loginInBackground(BackgroundLoginCallback callback) {
        // 后台登录
        compositeDisposable.add(createLoginObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createLoginObserver(callback)));
    }


}
