/*
 * Gets ResultObserver's outcome: onSuccess for each emitted item, onFailure on error.
 */
package com.cysaria.fetalmonitor.data;

public interface ResultListener {

    void onSuccess();
    void onFailure();
}
