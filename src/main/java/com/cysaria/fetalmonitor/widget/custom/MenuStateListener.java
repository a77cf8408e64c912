/*
 * Callback pair reporting when a menu opens and when it closes.
 */
package com.cysaria.fetalmonitor.widget.custom;

public interface MenuStateListener {

    void onMenuOpen();

    void onMenuClose();

}
