/*
 * Click listener that only dismisses the case activity's warning dialog, without any presenter
 * call.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.view.View;

class CaseDismissListener implements View.OnClickListener {
    final CaseActivity activity;

    CaseDismissListener(CaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.warningDialog.dismiss();
    }
}
