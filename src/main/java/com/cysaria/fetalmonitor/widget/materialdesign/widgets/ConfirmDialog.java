package com.cysaria.fetalmonitor.widget.materialdesign.widgets;

import android.app.Activity;
import android.view.View;

/**
 * A message with a single button, which calls its listener.
 */
public class ConfirmDialog extends MessageDialog {

    public ConfirmDialog(Activity activity, String message, String buttonText, View.OnClickListener listener) {
        super(activity);
        titleView.setVisibility(View.GONE);
        setMessageText(message);
        acceptButton.setText(buttonText);
        setOnAcceptButtonClickListener(listener);
    }

    /** Dismisses the dialog and lets go of its listener. */
    public void release() {
        dismiss();
        setOnAcceptButtonClickListener(null);
    }
}
