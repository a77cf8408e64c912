/*
 * Removes a view from the title bar's condition container once the animation attached to it ends.
 */
package com.cysaria.fetalmonitor.widget.custom;

import android.view.View;
import android.view.animation.Animation;

class TitleBarRemoveListener implements Animation.AnimationListener {
    final MainTitleBar titleBar;
    final View view;

    TitleBarRemoveListener(MainTitleBar titleBar, View view) {
        this.titleBar = titleBar;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Removal waits for the end callback, so the whole animation plays on screen before the
        // view leaves the container.
        titleBar.conditionContainer.removeView(view);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
