/*
 * Builds a horizontal, clickable row from an icon and a text label, both read from XML attributes,
 * with 16dp padding around the row and between icon and text.
 */
package com.cysaria.fetalmonitor.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysaria.fetalmonitor.StyleableAttributes;

/**
 * A row of the settings screen: an icon and a text.
 */
public class SettingCenterItemView extends LinearLayout {
    public SettingCenterItemView(Context context) {
        this(context, null);
    }

    public SettingCenterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Clickable so the row itself receives taps and can show a pressed state.
        setClickable(true);
        // 16dp converted to pixels, e.g. 32 px on a screen of density 2.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttributes.SettingCenterItemView);
        ImageView icon = new ImageView(context);
        // With no icon attribute the drawable is null and the image view stays empty.
        icon.setImageDrawable(a.getDrawable(StyleableAttributes.SettingCenterItemView_setting_center_item_icon));
        TextView text = new TextView(context);
        text.setText(a.getString(StyleableAttributes.SettingCenterItemView_setting_center_item_text));
        // Only left padding, which puts the 16dp gap between icon and text.
        text.setPadding(padding, 0, 0, 0);
        a.recycle();
        addView(icon);
        addView(text);
    }
}
