/*
 * Dismisses the fragment's empty-analysis dialog on click; that dialog must be set before the
 * click arrives.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import android.view.View;

class ReportCancelClickListener implements View.OnClickListener {
    final ReportCreateFragment fragment;

    ReportCancelClickListener(ReportCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.emptyAnalysisDialog.dismiss();
    }
}
