/*
 * Receives the parsed latest-version info, or the error from fetching or parsing it.
 */
package com.cysaria.fetalmonitor.manager;

import com.cysaria.fetalmonitor.bean.UpgradeVersionBean;

public interface UpgradeCallback {
    void onVersionLoaded(UpgradeVersionBean bean);
    void onVersionError(Throwable t);
}
