/*
 * Declares two no-argument callbacks, onStart and onStop, for implementers to fill in.
 */
package com.cysaria.fetalmonitor.data;

public interface ProgressListener {

    void onStart();
    void onStop();
}
