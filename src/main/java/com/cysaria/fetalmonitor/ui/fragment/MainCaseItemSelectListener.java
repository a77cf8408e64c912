/*
 * Forwards a tap on a list entry to the fragment's openCase with the tapped position, adding no
 * checks of its own.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import com.cysaria.fetalmonitor.adapter.MainInfoClickListener;

class MainCaseItemSelectListener implements MainInfoClickListener {
    final MainCaseFragment fragment;
    MainCaseItemSelectListener(MainCaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMainInfoClick(int position) {
        fragment.openCase(position);
    }
}
