/*
 * Builds a toast from the app's toast layout with the icon hidden, the frame tinted a dark grey
 * and the text in white, placed in the middle of the screen. The caller still has to show the
 * returned toast.
 */
package com.cysaria.fetalmonitor.widget.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cysaria.fetalmonitor.R;

/**
 * A toast in the app's toast frame, its text in the view R.id.toast_text.
 */
public class CustomToast {
    /**
     * The layout is inflated with no parent because the Toast holds the view, so the lint check
     * for that is silenced.
     */
    @SuppressLint("InflateParams")
    public static Toast makeText(Context context, CharSequence text, int duration) {
        View layout = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        layout.findViewById(R.id.toast_icon).setVisibility(View.GONE);
        ToastUtils.setBackgroundCompat(layout, ToastUtils.createTintedFrame(context, Color.parseColor("#353A3E")));
        TextView textView = (TextView) layout.findViewById(R.id.toast_text);
        textView.setTextColor(Color.WHITE);
        textView.setText(text);
        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setDuration(duration);
        // Gravity CENTER with zero offsets moves the toast from its usual place to the middle of
        // the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }
}
