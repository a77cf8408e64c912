/*
 * Scales and shifts ViewPager pages by their distance from the pager's scroll position, ignoring
 * the position argument. sx is that distance as a fraction of pager width times 0.38, so a page
 * one full width away shrinks to 0.62 and moves 0.38 × offset pixels toward the center.
 */
package com.cysaria.fetalmonitor.widget.custom;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.cysaria.fetalmonitor.utils.DisplayUtils;

/**
 * 轮播页的滑动和缩放效果
 */

public class CustPagerTransformer implements ViewPager.PageTransformer {

    private int offset = DisplayUtils.dpToPx(180);
    private ViewPager pager;

    @Override
    public void transformPage(View view, float position) {

        if (pager == null) {
            pager = (ViewPager) view.getParent();
        }
        float minx = view.getLeft();
        float sx = minx - pager.getScrollX() + (pager.getMeasuredWidth() / 2) - (pager.getMeasuredWidth() / 2);
        sx = sx * 0.38f / pager.getMeasuredWidth();
        float scalelf = 1 - Math.abs(sx);
        if (scalelf > 0) {
            view.setScaleX(scalelf);
            view.setScaleY(scalelf);
            float translationX = sx * (-offset);
            view.setTranslationX(translationX);

        }
    }
}
