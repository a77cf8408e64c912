/*
 * Writes the two upgrade-related preference flags to UserInfoPrefs.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.fetalmonitor.utils.UserInfoPrefs;

public class AppSettingsRepository extends BasePresenter {

    public AppSettingsRepository() {
        super();
    }

    public void setDeleteVersionApkWhenUpgraded(boolean value) {
        // These key strings must match, character for character, the keys used wherever the flags
        // are read.
        UserInfoPrefs.putBoolean("key_delete_version_apk_when_upgraded",value);
    }

    public void setAutoDownloadLatestAppVersion(boolean value) {
        UserInfoPrefs.putBoolean("key_auto_download_lastest_app_version",value);
    }
}
