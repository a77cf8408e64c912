/*
 * Drives the cache settings screen: loadSettings shows the stored auto-clear flag and maximum
 * size, changes are written back through the model, and clearCache clears only when the model
 * reports a non-empty size.
 */
package com.cysaria.fetalmonitor.presenter;

import com.cysaria.fetalmonitor.data.CacheSettingsPresenter;
import com.cysaria.fetalmonitor.utils.UserInfoPrefs;
import com.cysaria.fetalmonitor.mvp.view.CacheCleanView;

public class CachePresenter extends BasePresenter<CacheCleanView, CacheSettingsPresenter> {

    protected CacheSettingsPresenter createCacheModel() {
        return new CacheSettingsPresenter();
    }

    public void setMaxCacheSize(String size) {
         model.setMaxCacheSize(size);
    }

    public void setAutoClear(boolean isAuto) {
        model.setAutoClearCache(isAuto);
    }

    @Override
    protected CacheSettingsPresenter createModel() {
        return createCacheModel();
    }

    /**
     * 加载界面配置
     */
    public void loadSettings() {
        // With nothing stored, auto-clear defaults to true and the size to "100".
        boolean isAutoClear = UserInfoPrefs.getBoolean("key_is_auto_clear_cache", true);
        view.setAutoClearChecked(isAutoClear);

        String maxCacheSize = UserInfoPrefs.getStringWithDefault("key_max_cache_size", "100");
        view.showMaxCacheSize(maxCacheSize);
    }

    public void clearCache() {
        final String cacheSize = model.getCacheSize();
        // Both "0" and "0B" count as empty; any other text, e.g. "12MB", triggers clearing, and
        // that same text is shown before and after.
        if ("0".equals(cacheSize) || "0B".equals(cacheSize)) {
            view.showNoCache();
        } else {
            view.showClearing(cacheSize);
            model.clearCache();
            view.showCleared(cacheSize);
        }
    }
}
