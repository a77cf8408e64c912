/*
 * Applies each animated frame value as the view's layout height, which drives the height animation
 * started in HeaderVisibilityListener.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

class HeaderUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final HeaderVisibilityListener listener;
    final ViewGroup.LayoutParams params;
    final View view;

    HeaderUpdateListener(HeaderVisibilityListener listener, ViewGroup.LayoutParams params, View view) {
        this.listener = listener;
        this.params = params;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        Float value = (Float) animation.getAnimatedValue();
        // The Float is truncated, so 59.7 becomes 59 pixels. setLayoutParams and requestLayout
        // make the new height apply on the next layout pass.
        params.height = value.intValue();
        view.setLayoutParams(params);
        view.requestLayout();
    }
}
