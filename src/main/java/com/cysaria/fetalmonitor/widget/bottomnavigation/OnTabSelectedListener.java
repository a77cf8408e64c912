package com.cysaria.fetalmonitor.widget.bottomnavigation;

/**
 * Told when the bottom navigation bar's tab selection changes.
 */
public interface OnTabSelectedListener {
    void onTabSelected(int position);

    void onTabUnselected(int position);

    void onTabReselected(int position);
}
