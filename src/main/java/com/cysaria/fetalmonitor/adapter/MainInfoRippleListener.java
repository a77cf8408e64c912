/*
 * Forwards a completed ripple on a case row to the owner adapter's click listener, with the
 * position the row was bound to. Nothing happens while no listener is set.
 */
package com.cysaria.fetalmonitor.adapter;

import com.andexert.library.RippleView;

class MainInfoRippleListener implements RippleView.OnRippleCompleteListener {

    final MainInfoHolder holder;
    final int position;

    MainInfoRippleListener(MainInfoHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onComplete(RippleView rippleView) {
        if (holder.owner.listener != null) {
            holder.owner.listener.onMainInfoClick(position);
        }
    }
}
