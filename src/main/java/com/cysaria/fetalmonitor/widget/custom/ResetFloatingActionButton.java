/*
 * Styles an ImageButton as a filled circle whose colour and icon come from XML attributes, and
 * gives it show and hide calls that toggle visibility only when it changes.
 */
package com.cysaria.fetalmonitor.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.cysaria.fetalmonitor.StyleableAttributes;

/**
 * A round floating button that can be shown and hidden.
 */
public class ResetFloatingActionButton extends ImageButton {
    public ResetFloatingActionButton(Context context) {
        this(context, null);
    }

    public ResetFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The TypedArray is read and then recycled before any view setup, so no attribute may be
        // read after that point.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttributes.FloatingActionButton);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        // When the layout sets no colour, the circle falls back to this built-in orange.
        circle.setColor(a.getColor(StyleableAttributes.FloatingActionButton_fab_colorNormal, Color.parseColor("#ec6f1a")));
        // A resource id of 0 means no icon attribute was given, and the button is then left
        // without an image.
        int icon = a.getResourceId(StyleableAttributes.FloatingActionButton_fab_icon, 0);
        a.recycle();
        setBackgroundDrawable(circle);
        if (icon != 0) {
            setImageResource(icon);
        }
    }

    public void show() {
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
    }

    public void hide() {
        // GONE rather than INVISIBLE, so a hidden button takes no room in its parent's layout.
        if (getVisibility() != GONE) {
            setVisibility(GONE);
        }
    }
}
