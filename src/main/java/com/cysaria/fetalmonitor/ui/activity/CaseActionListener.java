/*
 * Click listener that asks the case activity's presenter to start creating a report. The presenter
 * must be a ReportPresenter, or the cast throws.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.view.View;

import com.cysaria.fetalmonitor.presenter.ReportPresenter;

class CaseActionListener implements View.OnClickListener {
    final CaseActivity activity;

    CaseActionListener(CaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((ReportPresenter) activity.presenter).startCreateReport();
    }
}
