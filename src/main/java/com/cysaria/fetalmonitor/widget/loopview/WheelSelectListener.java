package com.cysaria.fetalmonitor.widget.loopview;

/**
 * Told the item a LoopView settled on after the user scrolled it.
 */
public interface WheelSelectListener {
    void onItemSelected(int index);
}
