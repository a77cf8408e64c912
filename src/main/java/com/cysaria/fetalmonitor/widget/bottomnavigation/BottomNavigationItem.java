/*
 * Holds an icon resource id and a title for one tab; the bar reads them through the
 * package-private getters while initialise builds the tabs.
 */
package com.cysaria.fetalmonitor.widget.bottomnavigation;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One tab of a BottomNavigationBar: its icon and its title.
 */
public class BottomNavigationItem {
    private final int iconResource;
    private final String title;

    public BottomNavigationItem(int iconResource, String title) {
        this.iconResource = iconResource;
        this.title = title;
    }

    /**
     * The resource id is resolved against the context passed in, only when called.
     */
    Drawable getIcon(Context context) {
        return context.getResources().getDrawable(iconResource);
    }

    String getTitle() {
        return title;
    }
}
