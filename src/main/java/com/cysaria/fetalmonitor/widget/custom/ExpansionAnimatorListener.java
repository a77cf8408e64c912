/*
 * Tracks an ExpandableLayout's animation state by writing its state field as the expansion
 * animator starts and stops.
 */
package com.cysaria.fetalmonitor.widget.custom;

import android.animation.Animator;

class ExpansionAnimatorListener implements Animator.AnimatorListener {
    final ExpandableLayout layout;
    final int targetState;

    ExpansionAnimatorListener(ExpandableLayout layout, int targetState) {
        this.layout = layout;
        this.targetState = targetState;
    }

    /**
     * A target state of 0 records state 2, and any other target records state 1.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        // The layout keeps an animating state until the animation ends or is cancelled
        layout.state = targetState == 0 ? 2 : 1;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Resetting to 0 here, and again on cancel, means an interrupted animation never leaves
        // the layout holding 1 or 2.
        layout.state = 0;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        layout.state = 0;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
