/*
 * Outcome of the byte-array download: a failure, or the saved package path.
 */
package com.cysaria.fetalmonitor.manager;

public interface ServiceDownloadListener {
    void onFailure();

    void onSuccess(String path);
}
