/*
 * Accepts names that end in lowercase ".json" exactly. Unlike the APK filter it is case-sensitive,
 * so ".JSON" files are skipped.
 */
package com.cysaria.fetalmonitor.data;

import java.io.File;
import java.io.FilenameFilter;

class JsonFileFilter implements FilenameFilter {
    final CacheUploadObservable owner;
    JsonFileFilter(CacheUploadObservable owner) {
        this.owner = owner;
    }
    @Override
    public boolean accept(File dir, String filename) {
        return filename.endsWith(".json");
    }
}
