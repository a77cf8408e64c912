/*
 * Receives the position of a case row once its ripple animation completes.
 */
package com.cysaria.fetalmonitor.adapter;

public interface MainInfoClickListener {
    public void onMainInfoClick(int position);
}
