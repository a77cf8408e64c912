/*
 * Background service that keeps the chart image directory under a size limit. It checks once on
 * each start command, then on every minute tick delivered to a receiver registered in onCreate and
 * unregistered in onDestroy. Each check reads the auto-clear flag and a limit in megabytes from
 * user prefs, measures the directory, and deletes its .png files once the size reaches the limit.
 */
package com.cysaria.fetalmonitor.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.text.TextUtils;

import com.cysaria.fetalmonitor.utils.FileUtils;
import com.cysaria.fetalmonitor.utils.StoragePaths;
import com.cysaria.fetalmonitor.utils.UserInfoPrefs;

import java.io.File;

public class CacheClearService extends Service{

    /**
     * Built with this service, so each tick calls back into clearCacheIfNeeded.
     */
    private BroadcastReceiver receiver = new CacheClearReceiver(this);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //每分钟的时间广播只发给运行时注册的receiver
        registerReceiver(receiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //开始的时候就进行一次检查
        clearCacheIfNeeded();
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again and re-registers the receiver.
        return START_STICKY;
    }

    final void clearCacheIfNeeded() {
        //根据用户的保存检查缓存是否需要清理
        boolean isAutoClear = UserInfoPrefs.getBoolean("key_is_auto_clear_cache", true);
        if (isAutoClear) {
            File cacheDirFile = new File(StoragePaths.CHART_DIR);
            if (cacheDirFile.exists() && cacheDirFile.isDirectory()) {
                //查看当前目录文件的大小 单位字节
                long folderSize = FileUtils.getFolderSize(cacheDirFile);
                String maxCacheSizeStr = UserInfoPrefs.getStringWithDefault("key_max_cache_size", "100");
                //超过指定的最大缓存区域进行删除缓存操作
                if (!TextUtils.isEmpty(maxCacheSizeStr)) {
                    // The limit is in megabytes: "100" gives 100 * 1024 * 1024 = 104857600 bytes,
                    // and the 1024L makes the product a long. A non-numeric value makes parseInt
                    // throw.
                    if (folderSize >= Integer.parseInt(maxCacheSizeStr) * 1024L * 1024) {
                        //清理掉历史图片缓存
                        FileUtils.deleteByExtension(cacheDirFile.getAbsolutePath(), false, ".png");
                    }
                }
            }
        }
    }

}
