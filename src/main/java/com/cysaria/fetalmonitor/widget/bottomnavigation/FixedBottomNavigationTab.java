/*
 * A bottom navigation tab that inflates its own item layout and fills the view fields the base tab
 * relies on. It adds title scaling to the base padding and color changes: full size when selected,
 * a smaller ratio when deselected. initViews runs from the base constructor, so the views exist
 * before any setter touches them.
 */
package com.cysaria.fetalmonitor.widget.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cysaria.fetalmonitor.R;

/**
 * Tab with a fixed layout whose title scales between the active and inactive label sizes.
 */
class FixedBottomNavigationTab extends BottomNavigationTab {
    /**
     * Must keep no initializer: field initializers run after the super constructor has called
     * initViews and would overwrite the ratio.
     */
    float labelScaleRatio;

    public FixedBottomNavigationTab(Context context) {
        super(context);
    }

    public FixedBottomNavigationTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedBottomNavigationTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    void initViews() {
        activePadding = (int) getResources().getDimension(R.dimen.fixed_height_top_padding_active);
        inactivePadding = (int) getResources().getDimension(R.dimen.fixed_height_top_padding_inactive);

        View v = LayoutInflater.from(getContext())
                .inflate(R.layout.fixed_bottom_navigation_item, this, true);
        container = v.findViewById(R.id.fixed_bottom_navigation_container);
        itemLayout = (FrameLayout) v.findViewById(R.id.fixed_bottom_navigation_layout);
        titleView = (TextView)v.findViewById(R.id.fixed_bottom_navigation_title);
        iconView = (ImageView)v.findViewById(R.id.fixed_bottom_navigation_icon);
        badgeView = (TextView) v.findViewById(R.id.fixed_bottom_navigation_badge);

        // Inactive label size divided by active size; for example 12 and 14 give about 0.857 as
        // the deselected title scale.
        float ratio = getResources().getDimension(R.dimen.fixed_label_inactive) / getResources().getDimension(R.dimen.fixed_label_active);
        labelScaleRatio = ratio;

        // The base part sets WRAP_CONTENT width and MATCH_PARENT height on the tab itself.
        super.initViews();
    }

    @Override
    public void select(boolean animate, int animationDuration) {
        // Started before the base select, so it runs alongside the padding animation with the same
        // duration.
        titleView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(animationDuration).start();

        super.select(animate, animationDuration);
    }

    @Override
    public void deselect(boolean animate, int animationDuration) {
        titleView.animate().scaleX(labelScaleRatio).scaleY(labelScaleRatio)
                .setDuration(animationDuration).start();

        super.deselect(animate, animationDuration);
    }
}
