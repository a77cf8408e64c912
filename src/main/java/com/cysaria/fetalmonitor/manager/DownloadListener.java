/*
 * Receives a download's size and progress in KiB, then its end.
 */
package com.cysaria.fetalmonitor.manager;

public interface DownloadListener {
    void onTotalSize(int size);
    void onComplete(String path);
    void onProgress(int progress);
    void onError(Throwable t);
}
