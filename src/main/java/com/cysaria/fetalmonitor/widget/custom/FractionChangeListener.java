/*
 * Callback that receives a changed fraction as a float.
 */
package com.cysaria.fetalmonitor.widget.custom;

public interface FractionChangeListener {

    void onFractionChanged(float fraction);

}
