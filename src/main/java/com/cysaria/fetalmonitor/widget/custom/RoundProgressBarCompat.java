/*
 * Draws a full ring and, over it, an arc that grows clockwise from the top as a ValueAnimator runs
 * from 0 to 360 degrees over progressingTime. A label from XML, or a built-in default, sits in the
 * middle. The animator only writes sweep and invalidates; onDraw reads sweep each frame.
 * startProgress cancels any running animation before it starts a new one.
 */
package com.cysaria.fetalmonitor.widget.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.cysaria.fetalmonitor.StyleableAttributes;

/**
 * A ring that fills over a given time, with a text in its middle (the splash screen's skip
 * button).
 */
public class RoundProgressBarCompat extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    /**
     * Duration in milliseconds. It is read only in startProgress, so setting it during a run
     * changes only the next run.
     */
    private long progressingTime = 3000;
    /**
     * Arc length in degrees, from 0 to 360, shared between the animator callback and onDraw.
     */
    private float sweep;
    private ValueAnimator animator;

    public RoundProgressBarCompat(Context context) {
        this(context, null);
    }

    public RoundProgressBarCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttributes.RoundProgressBar);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setColor(a.getColor(StyleableAttributes.RoundProgressBar_roundColor, Color.LTGRAY));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(a.getDimension(StyleableAttributes.RoundProgressBar_roundWidth, 3 * density));
        progressPaint.setColor(a.getColor(StyleableAttributes.RoundProgressBar_roundProgressColor, Color.parseColor("#ec6f1a")));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(a.getDimension(StyleableAttributes.RoundProgressBar_progressWidth, 3 * density));
        textPaint.setColor(a.getColor(StyleableAttributes.RoundProgressBar_textColor, Color.DKGRAY));
        textPaint.setTextSize(a.getDimension(StyleableAttributes.RoundProgressBar_textSize, 12 * density));
        textPaint.setTextAlign(Paint.Align.CENTER);
        String given = a.getString(StyleableAttributes.RoundProgressBar_text);
        // Used when the text attribute is absent from the layout.
        text = given != null ? given : "跳过";
        a.recycle();
    }

    public void setProgressingTime(long millis) {
        progressingTime = millis;
    }

    public void startProgress() {
        // Cancelling first keeps two animators from writing sweep at once.
        stopProgress();
        animator = ValueAnimator.ofFloat(0, 360);
        animator.setDuration(progressingTime);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Example: halfway through a 3000 ms run the linear value is 180, so the arc
                // covers the ring's right half.
                sweep = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopProgress() {
        if (animator != null) {
            // Cancelling leaves sweep at its last value, so the arc stays drawn where it stopped.
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Strokes straddle the oval's edge, so the oval is pulled in by the wider stroke width to
        // keep both strokes inside the view.
        float inset = Math.max(ringPaint.getStrokeWidth(), progressPaint.getStrokeWidth());
        RectF oval = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(oval, ringPaint);
        // -90 degrees starts the arc at twelve o'clock, and a positive sweep runs clockwise.
        canvas.drawArc(oval, -90, sweep, false, progressPaint);
        // Shifting the baseline down by a third of the text size roughly centres the glyphs
        // vertically.
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f + textPaint.getTextSize() / 3, textPaint);
    }
}
