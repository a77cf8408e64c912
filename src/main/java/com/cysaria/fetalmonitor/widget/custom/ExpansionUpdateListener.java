/*
 * Feeds each frame's animated value into the layout's expansion while the animator runs.
 */
package com.cysaria.fetalmonitor.widget.custom;

import android.animation.ValueAnimator;

class ExpansionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ExpandableLayout layout;

    ExpansionUpdateListener(ExpandableLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, because this cast fails on any other type.
        layout.setExpansion((Float) animation.getAnimatedValue());
    }
}
