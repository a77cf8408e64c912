/*
 * Single-method callback that ClearClickListener calls after it empties a condition input.
 */
package com.cysaria.fetalmonitor.widget.custom;

public interface OnClearListener {
    /**
     * 当条件被清除时回调
     */
    void onClear();
}
