/*
 * Setters only store values in fields; onCreateDialog reads them to build a MessageDialog, so they
 * take effect only when set before the dialog is created. Colour fields hold resource ids, with 0
 * meaning the default colour is kept. A cancel button is built and put first in the button row
 * only when cancel text has been set.
 */
package com.cysaria.fetalmonitor.widget.materialdesign.widgets;

import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * A dialog with a title, a message, an accept button and, when one is set, a cancel button. The
 * buttons call their listeners, which dismiss the dialog where they mean to.
 */
public class DialogFragment extends android.support.v4.app.DialogFragment {
    private String title;
    private CharSequence message;
    /**
     * Colour resource ids; 0 means unset and leaves the view's own colour.
     */
    private int titleColor;
    private int messageColor;
    private int acceptButtonColor;
    private int cancelButtonColor;
    private View.OnClickListener acceptListener;
    /**
     * A null text means the dialog gets no cancel button at all.
     */
    private String cancelText;
    private View.OnClickListener cancelListener;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setTitleColor(int colorResource) {
        titleColor = colorResource;
    }

    public void setMessageColor(int colorResource) {
        messageColor = colorResource;
    }

    public void setAcceptButtonColor(int colorResource) {
        acceptButtonColor = colorResource;
    }

    public void setCancelButtonColor(int colorResource) {
        cancelButtonColor = colorResource;
    }

    public void setOnAcceptButtonClickListener(View.OnClickListener listener) {
        acceptListener = listener;
    }

    public void setCancelButton(String text, View.OnClickListener listener) {
        cancelText = text;
        cancelListener = listener;
    }

    private void style(TextView view, int colorResource) {
        if (colorResource != 0) {
            // The stored value is resolved as a colour resource, so passing a raw colour int here
            // would not work as a colour.
            view.setTextColor(getResources().getColor(colorResource));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setTitleText(title);
        // Title and message sizes are in sp, so they follow the user's font scale.
        dialog.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        style(dialog.titleView, titleColor);
        dialog.setMessageText(message);
        dialog.messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        style(dialog.messageView, messageColor);
        // A transparent background gives the accept button a flat look.
        dialog.acceptButton.setBackgroundColor(0);
        style(dialog.acceptButton, acceptButtonColor);
        // A null listener is passed on unchanged.
        dialog.setOnAcceptButtonClickListener(acceptListener);
        if (cancelText != null) {
            Button cancel = new Button(getActivity());
            cancel.setText(cancelText);
            cancel.setBackgroundColor(0);
            style(cancel, cancelButtonColor);
            // The cancel listener may be null, in which case the button does nothing.
            cancel.setOnClickListener(cancelListener);
            // Index 0 puts the cancel button before the accept button in the row.
            dialog.buttons.addView(cancel, 0);
        }
        return dialog;
    }
}
