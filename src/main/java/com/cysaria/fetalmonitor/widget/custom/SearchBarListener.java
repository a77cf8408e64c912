package com.cysaria.fetalmonitor.widget.custom;

/**
 * Told the search text, trimmed, each time it changes.
 */
public interface SearchBarListener {
    void onSearch(String content);
}
