package com.cysaria.fetalmonitor.widget.materialdesign.widgets;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with a single button, which calls its listener.
 */
public class ConfirmDialog extends Dialog {
    private Button button;

    public ConfirmDialog(Context context, String message, String buttonText, View.OnClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        root.addView(messageView);
        button = new Button(context);
        button.setText(buttonText);
        button.setOnClickListener(listener);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END;
        root.addView(button, params);
        setContentView(root);
    }

    /** Dismisses the dialog and lets go of its listener. */
    public void release() {
        dismiss();
        button.setOnClickListener(null);
    }
}
