/*
 * A Serializable holder for version information: the current version, the latest version and a
 * download location, all kept as Strings with no comparison or parsing here.
 */
package com.cysaria.fetalmonitor.bean;

import java.io.Serializable;

public class UpgradeVersionBean implements Serializable {
    private String currentVersion ;
    private String lastVersion;
    private String downloadUrl;

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getLastVersion() {
        return lastVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setLastVersion(String lastVersion) {
        this.lastVersion = lastVersion;
    }
}
