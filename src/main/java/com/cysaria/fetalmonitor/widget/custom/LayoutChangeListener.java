/*
 * Callback with no arguments, fired when a layout change is reported.
 */
package com.cysaria.fetalmonitor.widget.custom;

public interface LayoutChangeListener {
    void onLayoutChanged();
}
