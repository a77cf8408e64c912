/*
 * Builds a borderless dialog entirely in code: a vertical layout holds a bold title, a message
 * padded above and below, and an end-aligned row with one button. The constructor builds the whole
 * view tree, and the setters only change texts or the button's listener afterwards. The button
 * does not close the dialog by itself, so the listener has to dismiss it when that is wanted.
 */
package com.cysaria.fetalmonitor.widget.materialdesign.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title, a message and an accept button, which calls the listener set last.
 */
public class MessageDialog extends Dialog {
    final TextView titleView;
    final TextView messageView;
    /** The row of buttons, aligned to the end; the accept button is its last. */
    final LinearLayout buttons;
    final Button acceptButton;

    public MessageDialog(Activity activity) {
        super(activity);
        // This has to run before setContentView, because Android refuses window features once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 20 dp to pixels and truncates the result; at a density of 2.0 this gives 40 px,
        // and half of it, 20 px, is used below the layout and around the message.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, activity.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);
        titleView = new TextView(activity);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(titleView);
        messageView = new TextView(activity);
        messageView.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(messageView);
        buttons = new LinearLayout(activity);
        // END puts the button on the right in left-to-right locales and on the left in
        // right-to-left ones.
        buttons.setGravity(Gravity.END);
        acceptButton = new Button(activity);
        acceptButton.setText("确定");
        buttons.addView(acceptButton);
        root.addView(buttons);
        setContentView(root);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setMessageText(CharSequence message) {
        messageView.setText(message);
    }

    public void setOnAcceptButtonClickListener(View.OnClickListener listener) {
        // A view keeps a single click listener, so each call replaces the previous one.
        acceptButton.setOnClickListener(listener);
    }
}
