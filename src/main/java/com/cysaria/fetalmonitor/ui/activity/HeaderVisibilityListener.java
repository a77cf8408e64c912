/*
 * Animation executor plugged into the expandable sticky list. It animates an item view's height
 * between zero and its full height over 200 ms. The full height is cached in the activity's
 * viewHeights map so later animations reuse it. A request is dropped when the view is already in
 * the target state.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

class HeaderVisibilityListener implements ExpandableStickyListHeadersListView.IAnimationExecutor {
    final TemplateActivity activity;

    HeaderVisibilityListener(TemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void executeAnim(final View view, int animType) {
        // animType 0 expands the view, 1 collapses it
        if ((animType == 0 && view.getVisibility() == View.VISIBLE) || (animType == 1 && view.getVisibility() != View.VISIBLE)) {
            // Ignore this animation
            return;
        }

        // The first measured height is kept per view, so later runs reuse it. For example, 120 px
        // animates 0 to 120 on expand and 120 to 0 on collapse.
        int clientHeight = activity.viewHeights.get(view) != null ? activity.viewHeights.get(view) : view.getHeight();
        if (activity.viewHeights.get(view) == null) {
            activity.viewHeights.put(view, clientHeight);
        }

        float beginHeight = animType == 0 ? 0 : clientHeight;
        float endHeight = animType == 0 ? clientHeight : 0;

        final ViewGroup.LayoutParams params = view.getLayoutParams();

        final ValueAnimator decelerateValueAnimator = ValueAnimator.ofFloat(beginHeight, endHeight);
        decelerateValueAnimator.setDuration(200L);
        // The view is made visible before the start, so it is drawn during both growing and
        // shrinking frames. The end listener sets the final visibility.
        view.setVisibility(View.VISIBLE);
        decelerateValueAnimator.addListener(new HeaderAnimatorListener(this, animType, view));
        decelerateValueAnimator.addUpdateListener(new HeaderUpdateListener(this, params, view));
        decelerateValueAnimator.start();
    }
}
