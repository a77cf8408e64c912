/*
 * Click listener bound at construction to one dialog fragment. A click dismisses exactly that
 * fragment, not the case activity's warning dialog.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.view.View;

import com.cysaria.fetalmonitor.widget.materialdesign.widgets.DialogFragment;

class DialogDismissListener implements View.OnClickListener {
    final CaseActivity activity;
    final DialogFragment dialog;

    DialogDismissListener(CaseActivity activity, DialogFragment dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
