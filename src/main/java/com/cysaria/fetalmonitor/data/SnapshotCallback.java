/*
 * Receives the outcome of a snapshot submission from SnapshotResultObserver.
 */
package com.cysaria.fetalmonitor.data;

public interface SnapshotCallback {
    void onSuccess();
    void onFailure();
}
