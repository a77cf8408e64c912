/*
 * A RelativeLayout card whose background is a layered drawable, where the color of the shape layer
 * follows the XML background attribute, setBackgroundColor and the enabled state. setAttributes
 * installs the drawable first and then picks a color. setBackgroundColor recolors the shape layer
 * in place instead of replacing the background. While disabled the card shows a fixed grey, and
 * the color last set while enabled is kept so it can be restored. During a view animation each
 * draw requests another, so the card repaints until the animation ends.
 */
package com.cysaria.fetalmonitor.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.cysaria.fetalmonitor.R;

public class CardView extends RelativeLayout {

    int backgroundColor = Color.parseColor("#FFFFFF");
    /**
     * setEnabled(true) restores this color, and setBackgroundColor only updates it while the view
     * is enabled.
     */
    int enabledColor;
    final int disabledColor = Color.parseColor("#E2E2E2");
    boolean animating = false;

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttributes(attrs);
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        animating = false;
    }

    @Override
    protected void onAnimationStart() {
        super.onAnimationStart();
        animating = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animating) {
            invalidate();
        }
    }

    protected void setAttributes(AttributeSet attrs) {
        // This must run before any setBackgroundColor call, because that method casts the current
        // background to a LayerDrawable.
        setBackgroundResource(R.drawable.cardview_background_button_rectangle);
        // A resource reference is resolved first; otherwise a literal color string is parsed; with
        // neither, the white default is used.
        int colorId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "background", -1);
        if (colorId != -1) {
            setBackgroundColor(getResources().getColor(colorId));
        } else {
            String color = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background");
            if (color != null)
                setBackgroundColor(Color.parseColor(color));
            else
                setBackgroundColor(backgroundColor);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        if (isEnabled())
            enabledColor = backgroundColor;
        // Mutated first, so the color stays on this card and not on every card sharing the resource
        LayerDrawable mainLayerDrawable = (LayerDrawable) this.getBackground().mutate();
        GradientDrawable shape = (GradientDrawable) mainLayerDrawable.findDrawableByLayerId(R.id.shape_background);
        shape.setColor(backgroundColor);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled)
            setBackgroundColor(enabledColor);
        else
            setBackgroundColor(disabledColor);
        invalidate();
    }
}
