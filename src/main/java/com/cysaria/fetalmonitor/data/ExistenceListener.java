/*
 * Gets ExistenceObserver's verdict; stream errors arrive as onNotExists, like a false answer.
 */
package com.cysaria.fetalmonitor.data;

public interface ExistenceListener {

    void onExists();
    void onNotExists();
}
