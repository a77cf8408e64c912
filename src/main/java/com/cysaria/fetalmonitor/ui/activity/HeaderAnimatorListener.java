/*
 * End-of-animation handler for the item expand and collapse animation. It sets the view's final
 * visibility and drops the fixed pixel height left by the frames.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

class HeaderAnimatorListener implements Animator.AnimatorListener {
    final HeaderVisibilityListener listener;
    final int animType;
    final View view;

    HeaderAnimatorListener(HeaderVisibilityListener listener, int animType, View view) {
        this.listener = listener;
        this.animType = animType;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // animType 0 is an expansion, so the view stays shown. Any other value collapses it to
        // GONE, so it takes no space.
        if (animType == 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        // Restoring WRAP_CONTENT lets the view size to its content again after the animated
        // heights.
        view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
