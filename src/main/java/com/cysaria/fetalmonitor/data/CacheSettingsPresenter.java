/*
 * Persists cache preferences through UserInfoPrefs and measures or empties the chart directory
 * directly on the calling thread, with no Rx scheduling.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.fetalmonitor.utils.FileUtils;
import com.cysaria.fetalmonitor.utils.StoragePaths;
import com.cysaria.fetalmonitor.utils.UserInfoPrefs;

import java.io.File;

public class CacheSettingsPresenter extends BasePresenter {

    public CacheSettingsPresenter() {
    }

    public void setMaxCacheSize(String maxSize) {
        UserInfoPrefs.putString("key_max_cache_size", maxSize);
    }

    public void setAutoClearCache(boolean autoClearCache) {
        UserInfoPrefs.putBoolean("key_is_auto_clear_cache", autoClearCache);
    }

    public void clearCache() {
        FileUtils.deleteRecursive(StoragePaths.CHART_DIR, false);
    }

    /**
     * Returns "0" when the chart directory does not exist yet; otherwise returns the string
     * FileUtils formats for the directory's absolute path.
     */
    public String getCacheSize() {
        String cacheSize = "0";
        File fileDir = new File(StoragePaths.CHART_DIR);
        if (fileDir.exists()) {
            cacheSize = FileUtils.formatPathSize(fileDir.getAbsolutePath());
        }
        return cacheSize;
    }
}
