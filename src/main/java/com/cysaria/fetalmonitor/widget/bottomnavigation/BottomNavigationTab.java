package com.cysaria.fetalmonitor.widget.bottomnavigation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cysaria.fetalmonitor.widget.bottomnavigation.util.BottomNavigationUtils;

/**
 * Base class for the tabs. Handles view creation and styling
 */
class BottomNavigationTab extends FrameLayout {
    /**
     * Subclasses must assign container, itemLayout, titleView, iconView and badgeView in
     * initViews, because most methods here dereference them.
     */
    View container;
    FrameLayout itemLayout;
    TextView titleView;
    ImageView iconView;
    TextView badgeView;

    protected int position;
    protected Drawable activeIcon;
    protected Drawable inactiveIcon;
    protected int itemWidth;
    protected String title;

    protected int activeColor;
    protected int inactiveColor;
    protected int altActiveColor;
    protected int iconTintColor;
    protected boolean hasStateIcon = false;
    protected int inactivePadding;
    protected int activePadding;

    protected TabSelectionListener listener;

    boolean selected = false;

    /**
     * initViews runs inside the superclass constructor, before subclass field initializers run.
     * Subclass state must therefore be set inside initViews, not in field declarations.
     */
    public BottomNavigationTab(Context context) {
        super(context);
        initViews();
    }

    public BottomNavigationTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BottomNavigationTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Do some basic initialization of the layout.
     * Subclasses handle more specific initializations.
     */
    void initViews() {
        // Sets layout params so setItemWidth can read getLayoutParams without null. Subclasses
        // call this after inflating their views.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * @param position Set the position of this tabs index amongst all tabs.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Setup the active icon
     * @param icon A custom icon
     */
    public void setActiveIcon(Drawable icon) {
        // Wrapping lets the DrawableCompat tint lists below apply on older platform versions.
        activeIcon = DrawableCompat.wrap(icon);
    }

    /**
     * Setup the inactive icon
     * @param icon A custom icon
     */
    public void setInactiveIcon(Drawable icon) {
        // Setting an inactive icon switches applyIconTint to a state-list drawable, which also
        // needs activeIcon to be set.
        inactiveIcon = DrawableCompat.wrap(icon);
        hasStateIcon = true;
    }

    /**
     * Setup the title of the tab
     * @param title A custom string to represent the tab
     */
    public void setTitle(String title) {
        this.title = title;
        titleView.setText(title);
    }

    /**
     * @return The current visibility of the title.
     */
    public int getTitleVisibility() {
        return titleView.getVisibility();
    }

    /**
     * Set the width of this tab.
     * @param width The width to be set on the tab.
     */
    public void setItemWidth(int width) {
        itemWidth = width;
        // Works only after initViews has set layout params.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = itemWidth;
        setLayoutParams(params);
    }

    /**
     * Set the color for the active Tab
     * @param color A custom color
     */
    public void setActiveColor(int color) {
        activeColor = color;
    }

    /**
     * Set the color for all inactive Tabs.
     * @param color A custom color
     */
    public void setInactiveColor(int color) {
        inactiveColor = color;
        titleView.setTextColor(inactiveColor);
    }

    /**
     * Set the alternative active color, used when the tab is selected without the primary active color.
     *
     * @param color Custom color
     */
    public void setAltActiveColor(int color) {
        altActiveColor = color;
    }

    public int getIconTintColor() {
        return iconTintColor;
    }

    /**
     * Sets the icon tint color.
     * @param iconTintColor The custom color
     */
    public void setIconTintColor(int iconTintColor) {
        this.iconTintColor = iconTintColor;
    }

    public int getActiveColor() {
        return activeColor;
    }

    /**
     * Apply the icon color to the active and inactive icons
     * @param activeTabAlternate If true the active color is used for the selected state, else the alternative active color
     */
    public void applyIconTint(boolean activeTabAlternate) {
        // Clears the selected state first. The icon shows the inactive look until select() sets it
        // again.
        iconView.setSelected(false);

        if (hasStateIcon) {
            // The first matching state wins, so the selected entry must come before the empty
            // catch-all.
            StateListDrawable res = new StateListDrawable();
            res.addState(new int[]{android.R.attr.state_selected}, activeIcon);
            res.addState(new int[]{-android.R.attr.state_selected}, inactiveIcon);
            res.addState(new int[]{}, inactiveIcon);

            iconView.setImageDrawable(res);
        } else {
            // true tints the selected icon with activeColor and false with altActiveColor. The
            // animate flag in select picks the title colour the same way.
            if (activeTabAlternate) {
                DrawableCompat.setTintList(activeIcon, new ColorStateList(
                        new int[][]{
                                new int[]{android.R.attr.state_selected},
                                new int[]{-android.R.attr.state_selected},
                                new int[]{}
                        },
                        new int[]{
                                activeColor,
                                inactiveColor,
                                inactiveColor
                        }
                ));
            } else {
                DrawableCompat.setTintList(activeIcon, new ColorStateList(
                        new int[][]{
                                new int[]{android.R.attr.state_selected},
                                new int[]{-android.R.attr.state_selected},
                                new int[]{}
                        },
                        new int[]{
                                altActiveColor,
                                inactiveColor,
                                inactiveColor
                        }
                ));
            }

            iconView.setImageDrawable(activeIcon);
        }
    }


    /**
     * Includes a call to {@link TabSelectionListener#onSelected()}
     */
    public void select(boolean animate, int animationDuration) {
        selected = true;
        if (titleView.getVisibility() != View.GONE) {
            // Padding animates only while the title is shown. With a GONE title the top padding
            // stays unchanged. Starting from the current padding lets an interrupted animation
            // continue smoothly.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(container.getPaddingTop(), activePadding);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    container.setPadding(container.getPaddingLeft(),
                            (Integer) animation.getAnimatedValue(),
                            container.getPaddingRight(),
                            container.getPaddingBottom());
                }
            });
            valueAnimator.setDuration(animationDuration);
            valueAnimator.start();
        }

        iconView.setSelected(true);

        // animate does not switch animation on or off. It only chooses activeColor over
        // altActiveColor, and the duration is applied either way.
        if (animate) {
            titleView.setTextColor(activeColor);
        } else {
            titleView.setTextColor(altActiveColor);
        }

        // The listener is optional and is called after the view state has been updated.
        if (listener != null) {
            listener.onSelected();
        }
    }

    /**
     * Includes a call to {@link TabSelectionListener#onDeselected()}
     */
    public void deselect(boolean animate, int animationDuration) {
        selected = false;
        if (titleView.getVisibility() != View.GONE) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(container.getPaddingTop(), inactivePadding);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    container.setPadding(container.getPaddingLeft(),
                            (Integer) animation.getAnimatedValue(),
                            container.getPaddingRight(),
                            container.getPaddingBottom());
                }
            });
            valueAnimator.setDuration(animationDuration);
            valueAnimator.start();
        }

        // Deselecting always uses inactiveColor, whatever animate is.
        titleView.setTextColor(inactiveColor);

        iconView.setSelected(false);

        if (listener != null) {
            listener.onDeselected();
        }
    }

    public void setTitleVisibility(int visibility) {
        titleView.setVisibility(visibility);
    }

    public void setListener(TabSelectionListener mBottomNavigationBar) {
        this.listener = mBottomNavigationBar;
    }

    public void setCompactLayout() {
        ViewGroup.LayoutParams lp = itemLayout.getLayoutParams();
        // Compact mode fixes the item at 56dp high and moves the badge to 10dp from the top.
        // badgeView must have margin layout params.
        lp.height = BottomNavigationUtils.dipToPx(getContext(), 56f);
        itemLayout.setLayoutParams(lp);

        ViewGroup.MarginLayoutParams mlp = (MarginLayoutParams) badgeView.getLayoutParams();
        mlp.topMargin = BottomNavigationUtils.dipToPx(getContext(), 10f);
        badgeView.setLayoutParams(mlp);
    }
}
