/*
 * Callbacks for the cache cleaning screen: the auto-clear switch, the maximum size, and clearing
 * shown as size strings.
 */
package com.cysaria.fetalmonitor.mvp.view;

public interface CacheCleanView extends BaseView {
    void setAutoClearChecked(boolean isAutoClear);

    void showMaxCacheSize(String maxSize);

    void showNoCache();

    void showClearing(String size);

    void showCleared(String size);

    void showLoading();

    void showEmpty();

    void showError();
}
