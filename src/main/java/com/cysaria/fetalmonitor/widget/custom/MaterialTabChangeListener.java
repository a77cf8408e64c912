package com.cysaria.fetalmonitor.widget.custom;

/**
 * Told by MaterialTabHost when a tab is tapped and when its pager's scroll state changes.
 */
public interface MaterialTabChangeListener {
    void selectPage(int position);

    void hideKeyboard(int state);
}
