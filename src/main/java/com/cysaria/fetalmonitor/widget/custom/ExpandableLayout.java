/*
 * Scales its measured height by an expansion fraction from 0 to 1 and animates that fraction.
 * setExpanded starts a ValueAnimator from the current fraction to the target and gives its update
 * and end listeners this layout, and the end listener also the target; state tracks whether it is
 * idle, expanding or collapsing. setExpansion stores each value, hides the layout at 0 and
 * requests a layout so onMeasure applies it.
 */
package com.cysaria.fetalmonitor.widget.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cysaria.fetalmonitor.StyleableAttributes;

/**
 * A layout whose height opens and closes with an animation: expansion 1 shows all of it, 0 none.
 */
public class ExpandableLayout extends FrameLayout {
    /** 0 idle, 1 expanding, 2 collapsing (set by ExpansionAnimatorListener). */
    int state;
    /**
     * Animation length in milliseconds, 300 unless the attribute sets it.
     */
    private final int duration;
    /**
     * 1 when fully open and 0 when closed; values in between occur only during an animation.
     */
    private float expansion;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttributes.ExpandableLayout);
        duration = a.getInt(StyleableAttributes.ExpandableLayout_el_duration, 300);
        // el_expanded picks a starting fraction of 1 or 0, shown with no animation.
        expansion = a.getBoolean(StyleableAttributes.ExpandableLayout_el_expanded, false) ? 1 : 0;
        a.recycle();
        // At 0 the layout is GONE, so it takes no space at all.
        setVisibility(expansion == 0 ? GONE : VISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are measured at full size first, then the height is scaled. Example: content
        // 200 px high at expansion 0.25 reports 50 px.
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }

    public boolean isExpanded() {
        // While an animation runs its direction decides, so a layout collapsing from 1 already
        // counts as not expanded.
        return state == 1 || (state == 0 && expansion == 1);
    }

    public void expand() {
        setExpanded(true);
    }

    public void collapse() {
        setExpanded(false);
    }

    public void setExpanded(boolean expand) {
        // A call in the direction already taken is ignored, so it does not restart the animation.
        if (expand == isExpanded()) {
            return;
        }
        // Cancelling first keeps two animators from writing expansion at once; the new one starts
        // from wherever the old one stopped.
        if (animator != null) {
            animator.cancel();
        }
        // Example: collapsing from 0.6 animates 0.6 to 0 over the whole duration, not a shortened
        // one.
        animator = ValueAnimator.ofFloat(expansion, expand ? 1 : 0);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new ExpansionUpdateListener(this));
        animator.addListener(new ExpansionAnimatorListener(this, expand ? 1 : 0));
        animator.start();
    }

    /**
     * Called with each animated value; requestLayout makes onMeasure apply the new fraction.
     */
    void setExpansion(float expansion) {
        this.expansion = expansion;
        setVisibility(expansion == 0 ? GONE : VISIBLE);
        requestLayout();
    }
}
