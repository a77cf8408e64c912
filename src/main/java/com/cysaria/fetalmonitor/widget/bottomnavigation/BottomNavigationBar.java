/*
 * Builds a row of equal-width tabs from items added through chained setters and keeps one
 * selected. The setters only record colours, items, the first position and the listener;
 * initialise turns them into FixedBottomNavigationTab views in a horizontal LinearLayout and
 * selects the first position without calling the listener. Tab taps and the public selectTab both
 * go through the private selectTab, which changes the tab looks first and then tells the listener
 * of a selection, an unselection or a reselection.
 */
package com.cysaria.fetalmonitor.widget.bottomnavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cysaria.fetalmonitor.StyleableAttributes;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar of fixed tabs at the bottom of a screen; one tab is selected at a time.
 */
public class BottomNavigationBar extends FrameLayout {
    /**
     * Items and tabs share indices: tab i is built from item i in initialise.
     */
    private final List<BottomNavigationItem> items = new ArrayList<>();
    private final List<BottomNavigationTab> tabs = new ArrayList<>();
    private final LinearLayout tabContainer;
    private OnTabSelectedListener tabSelectedListener;
    private int activeColor;
    private int inactiveColor;
    private int backgroundColor;
    private int animationDuration;
    /**
     * Read only by initialise, so a later change takes effect only when initialise runs again.
     */
    private int firstSelectedPosition;
    /**
     * -1 means nothing is selected; initialise resets it so that its own selectTab call counts as
     * a change.
     */
    private int selectedPosition = -1;

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each attribute falls back to the literal default beside it; the TypedArray is recycled
        // once all are read.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttributes.BottomNavigationBar);
        activeColor = ta.getColor(StyleableAttributes.BottomNavigationBar_bnbActiveColor, Color.parseColor("#ec6f1a"));
        inactiveColor = ta.getColor(StyleableAttributes.BottomNavigationBar_bnbInactiveColor, Color.GRAY);
        backgroundColor = ta.getColor(StyleableAttributes.BottomNavigationBar_bnbBackgroundColor, Color.WHITE);
        animationDuration = ta.getInt(StyleableAttributes.BottomNavigationBar_bnbAnimationDuration, 200);
        ta.recycle();
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Only the fixed mode is offered. */
    public BottomNavigationBar setMode(int mode) {
        // Ignores its argument and returns this so that it can stay in a setter chain.
        return this;
    }

    /** Only the static background is offered. */
    public BottomNavigationBar setBackgroundStyle(int backgroundStyle) {
        return this;
    }

    /**
     * Takes a colour resource id, not a colour value; the bar shows it only after the next
     * initialise.
     */
    public BottomNavigationBar setBarBackgroundColor(int colorResource) {
        backgroundColor = getResources().getColor(colorResource);
        return this;
    }

    /**
     * Also a resource id; tabs get the colour only when initialise builds them.
     */
    public BottomNavigationBar setActiveColor(int colorResource) {
        activeColor = getResources().getColor(colorResource);
        return this;
    }

    /**
     * Items added after initialise appear only when initialise runs again.
     */
    public BottomNavigationBar addItem(BottomNavigationItem item) {
        items.add(item);
        return this;
    }

    public BottomNavigationBar setFirstSelectedPosition(int position) {
        firstSelectedPosition = position;
        return this;
    }

    public BottomNavigationBar setTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListener = listener;
        return this;
    }

    /** Builds the tabs from the items added, and selects the first position without telling. */
    public void initialise() {
        // Clearing first lets initialise run again without leaving duplicate tabs.
        tabContainer.removeAllViews();
        tabs.clear();
        setBackgroundColor(backgroundColor);
        for (int i = 0; i < items.size(); i++) {
            // Copied into a final local so that each click listener keeps its own index.
            final int position = i;
            BottomNavigationTab tab = new FixedBottomNavigationTab(getContext());
            tab.setPosition(i);
            tab.setTitle(items.get(i).getTitle());
            tab.setActiveIcon(items.get(i).getIcon(getContext()));
            tab.setActiveColor(activeColor);
            tab.setAltActiveColor(activeColor);
            tab.setInactiveColor(inactiveColor);
            tab.applyIconTint(true);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Not forced, so a tap on the current tab is reported as a reselection.
                    selectTab(position, true, false);
                }
            });
            tabs.add(tab);
            // Width 0 with weight 1 gives every tab an equal share of the bar.
            tabContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            // Every tab starts deselected with no animation; only the selection below animates.
            tab.deselect(false, 0);
        }
        // With selectedPosition at -1 the first position always counts as a change; a first
        // position out of range leaves nothing selected and getCurrentSelectedPosition returns -1.
        selectedPosition = -1;
        selectTab(firstSelectedPosition, false);
    }

    /** Selects the tab; the listener, when told, hears onTabSelected even for the current tab. */
    public void selectTab(int position, boolean callListener) {
        selectTab(position, callListener, true);
    }

    /** A tap on the current tab, not forced, is told as a reselection. */
    private void selectTab(int position, boolean callListener, boolean forced) {
        // Out-of-range positions are ignored, including every position before initialise, while
        // tabs is empty.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        int old = selectedPosition;
        // Example: going from tab 0 to tab 2, tab 0 deselects and tab 2 selects, each animated
        // over animationDuration; choosing tab 2 again changes no view.
        if (old != position) {
            if (old >= 0) {
                tabs.get(old).deselect(true, animationDuration);
            }
            tabs.get(position).select(true, animationDuration);
            selectedPosition = position;
        }
        // The listener hears after the views change, so getCurrentSelectedPosition already returns
        // the new tab. Going from 0 to 2 calls onTabSelected(2) then onTabUnselected(0); a forced
        // call on the current tab calls only onTabSelected.
        if (callListener && tabSelectedListener != null) {
            if (old == position && !forced) {
                tabSelectedListener.onTabReselected(position);
            } else {
                tabSelectedListener.onTabSelected(position);
                if (old >= 0 && old != position) {
                    tabSelectedListener.onTabUnselected(old);
                }
            }
        }
    }

    public int getCurrentSelectedPosition() {
        return selectedPosition;
    }

    /** Draws the bar again, its selection as it is. */
    public void refresh() {
        // Only invalidates; no tab's selected state and not selectedPosition change here.
        for (BottomNavigationTab tab : tabs) {
            tab.invalidate();
        }
        invalidate();
    }
}
