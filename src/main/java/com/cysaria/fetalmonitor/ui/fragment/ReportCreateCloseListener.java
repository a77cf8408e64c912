/*
 * Dismisses the fragment's emptyProposeDialog when clicked, and does nothing else.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import android.view.View;

class ReportCreateCloseListener implements View.OnClickListener {
    final ReportCreateFragment fragment;

    ReportCreateCloseListener(ReportCreateFragment reportCreateFragment) {
        this.fragment = reportCreateFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.emptyProposeDialog.dismiss();
    }
}
