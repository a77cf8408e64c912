/*
 * Holds one text view and sets its text from a plain string.
 */
package com.cysaria.fetalmonitor.adapter;

import android.widget.TextView;

class TextHolder {
    TextView textView;

    public void setText(String content) {
        textView.setText(content);
    }
}
