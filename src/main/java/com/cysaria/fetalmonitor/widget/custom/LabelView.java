/*
 * Draws a filled diagonal band across the top right corner of the view and, when text is set, the
 * text turned 45 degrees along that band. Colours, text size and boldness come from attributes
 * read once in the constructor; setText stores new text and asks for a redraw.
 */
package com.cysaria.fetalmonitor.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.cysaria.fetalmonitor.StyleableAttributes;

/**
 * A corner ribbon carrying a short label, in the top right corner of its bounds.
 */
public class LabelView extends View {
    private String text;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttributes.LabelView);
        // May be null when the attribute is absent; onDraw then draws only the band.
        text = a.getString(StyleableAttributes.LabelView_lv_text);
        textPaint.setColor(a.getColor(StyleableAttributes.LabelView_lv_text_color, Color.WHITE));
        // The default is 14 sp turned into pixels with the scaled density, so it follows the
        // user's font size setting.
        textPaint.setTextSize(a.getDimension(StyleableAttributes.LabelView_lv_text_size, 14 * getResources().getDisplayMetrics().scaledDensity));
        textPaint.setTypeface(a.getBoolean(StyleableAttributes.LabelView_lv_text_bold, true) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // Centre alignment makes the x given to drawText the middle of the text.
        textPaint.setTextAlign(Paint.Align.CENTER);
        backgroundPaint.setColor(a.getColor(StyleableAttributes.LabelView_lv_background_color, Color.parseColor("#ec6f1a")));
        a.recycle();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        Path band = new Path();
        // The band's corners are fractions of the view size: on the top edge from 30% to 60% of
        // the width, on the right edge from 40% to 70% of the height. Example: a 100 by 100 view
        // gets a band from (30,0) and (60,0) to (100,40) and (100,70).
        band.moveTo(w * 0.3f, 0);
        band.lineTo(w * 0.6f, 0);
        band.lineTo(w, h * 0.4f);
        band.lineTo(w, h * 0.7f);
        band.close();
        canvas.drawPath(band, backgroundPaint);
        if (text != null) {
            canvas.save();
            // The pivot at (72.5%, 27.5%) is the midpoint of the band's centre line, which runs
            // from (45%, 0) on the top edge to (100%, 55%) on the right edge; in a square view a
            // 45 degree turn lines the text up with the band.
            canvas.rotate(45, w * 0.725f, h * 0.275f);
            // Lowering the baseline by a third of the text size puts the text roughly centred on
            // the pivot rather than above it.
            canvas.drawText(text, w * 0.725f, h * 0.275f + textPaint.getTextSize() / 3, textPaint);
            // Undoes the rotation so later drawing on the canvas is not turned.
            canvas.restore();
        }
    }
}
