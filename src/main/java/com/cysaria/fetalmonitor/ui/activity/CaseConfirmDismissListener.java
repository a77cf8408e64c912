/*
 * Confirm-button listener for the case activity's warning dialog. It closes the dialog first, then
 * has the ReportPresenter reload the process info.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.view.View;

import com.cysaria.fetalmonitor.presenter.ReportPresenter;

class CaseConfirmDismissListener implements View.OnClickListener {
    final CaseActivity activity;

    CaseConfirmDismissListener(CaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.warningDialog.dismiss();
        ((ReportPresenter) activity.presenter).loadProcessInfo();
    }
}
