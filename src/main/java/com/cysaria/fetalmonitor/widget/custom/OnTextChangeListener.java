package com.cysaria.fetalmonitor.widget.custom;

/**
 * Receives trimmed text, so whitespace-only input arrives as an empty string.
 */
public interface OnTextChangeListener {
    /**
     * 当搜索文本变化时回调
     *
     * @param s 文本
     */
    void onTextChange(String s);

}
