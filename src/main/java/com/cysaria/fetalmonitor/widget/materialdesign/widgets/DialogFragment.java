package com.cysaria.fetalmonitor.widget.materialdesign.widgets;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, a message, an accept button and, when one is set, a cancel button. The
 * buttons call their listeners, which dismiss the dialog where they mean to.
 */
public class DialogFragment extends android.support.v4.app.DialogFragment {
    private String title;
    private CharSequence message;
    private int titleColor;
    private int messageColor;
    private int acceptButtonColor;
    private int cancelButtonColor;
    private View.OnClickListener acceptListener;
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

    private TextView text(CharSequence value, int colorResource, float sp) {
        TextView view = new TextView(getActivity());
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        if (colorResource != 0) {
            view.setTextColor(getResources().getColor(colorResource));
        }
        return view;
    }

    private Button button(String label, int colorResource, View.OnClickListener listener) {
        Button button = new Button(getActivity());
        button.setText(label);
        button.setBackgroundColor(0);
        if (colorResource != 0) {
            button.setTextColor(getResources().getColor(colorResource));
        }
        button.setOnClickListener(listener);
        return button;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);
        TextView titleView = text(title, titleColor, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(titleView);
        TextView messageView = text(message, messageColor, 15);
        messageView.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(messageView);
        LinearLayout buttons = new LinearLayout(getActivity());
        buttons.setGravity(Gravity.END);
        if (cancelText != null) {
            buttons.addView(button(cancelText, cancelButtonColor, cancelListener));
        }
        buttons.addView(button("确定", acceptButtonColor, acceptListener));
        root.addView(buttons);
        dialog.setContentView(root);
        return dialog;
    }
}
