package com.cysaria.fetalmonitor.widget.bottomnavigation;

/**
 * Told when a BottomNavigationTab is selected or deselected.
 */
interface TabSelectionListener {
    void onSelected();

    void onDeselected();
}
