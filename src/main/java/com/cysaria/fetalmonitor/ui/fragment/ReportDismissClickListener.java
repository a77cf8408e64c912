/*
 * Dismisses the fragment's transfer dialog on click; the dialog must exist by then.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import android.view.View;

class ReportDismissClickListener implements View.OnClickListener {
    final ReportCreateFragment fragment;

    ReportDismissClickListener(ReportCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.transferDialog.dismiss();
    }
}
