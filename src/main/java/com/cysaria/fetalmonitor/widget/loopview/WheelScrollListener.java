package com.cysaria.fetalmonitor.widget.loopview;

/**
 * Told when the user lets go of a LoopView; onItemSelected follows once it settles.
 */
public interface WheelScrollListener {
    void onScrollFinished();
}
