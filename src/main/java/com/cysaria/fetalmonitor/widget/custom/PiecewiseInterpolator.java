/*
 * Animation interpolator built from a table of samples spread evenly over 0 to 1, reading points
 * between samples along straight lines.
 */
package com.cysaria.fetalmonitor.widget.custom;

import android.view.animation.Interpolator;

/**
 * Linearly interpolates between evenly spaced sample values.
 */
abstract class PiecewiseInterpolator implements Interpolator {
    private final float[] values;
    private final float step;

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        // At least two samples are needed; with five samples, step is 0.25.
        step = 1f / (this.values.length - 1);
    }

    @Override
    public float getInterpolation(float x) {
        if (x >= 1f) return 1;
        if (x <= 0f) return 0;

        // With five samples and x = 0.6, start = 2 and blend = (0.6 - 0.5) / 0.25 = 0.4, giving
        // values[2] + 0.4 * (values[3] - values[2]); the min keeps start + 1 inside the array.
        int start = Math.min((int) (x * (values.length - 1)), values.length - 2);
        float blend = (x - start * step) / step;
        return (values[start + 1] - values[start]) * blend + values[start];
    }
}
