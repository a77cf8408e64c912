/*
 * Stacks a tab row, a one-pixel underline and a container holding, in order, the content, a mask,
 * a frame of tab panels and an optional condition panel. Tabs and one-pixel dividers alternate in
 * the tab row, so tab i is child 2i and its panel is child i of the panel frame;
 * currentTabPosition holds the row child index. switchMenu and switchConditionView open one panel
 * at a time over the mask, and each close goes through closeTab or hideConditionView, then closed,
 * which hides the mask and tells the listener. setDropDownMenu must run before tab calls, as it
 * creates the mask and panel frame.
 */
package com.cysaria.fetalmonitor.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cysaria.fetalmonitor.StyleableAttributes;

import java.util.List;

/**
 * A row of tabs over a content view; a tab opens its panel over the content, under a mask that
 * closes it. An extra condition panel can be opened the same way.
 */
public class DropDownMenu extends LinearLayout {
    /**
     * Holds tabs and dividers alternately, so loops step by two to visit only tabs.
     */
    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    /**
     * Created by setDropDownMenu; holds one panel per tab, in tab order.
     */
    private FrameLayout popupMenuViews;
    /**
     * Shown under any open panel; null until setDropDownMenu creates it, which closed checks for.
     */
    private View maskView;
    private View conditionView;
    private MenuStateListener menuStateListener;
    /** The open tab's index among the tab row's children (tabs and dividers), or -1. */
    private int currentTabPosition = -1;
    /**
     * Read only by switchMenu.
     */
    private boolean locked;

    private final int dividerColor;
    private final int textSelectedColor;
    private final int textUnselectedColor;
    private final int maskColor;
    private final int menuBackgroundColor;
    /**
     * 0 means the attribute was absent, and tabs keep the default TextView text size.
     */
    private final float menuTextSize;
    /**
     * Resource ids of the drawable at a tab's right; 0 shows no icon.
     */
    private final int menuSelectedIcon;
    private final int menuUnselectedIcon;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttributes.DropDownMenu);
        int underlineColor = a.getColor(StyleableAttributes.DropDownMenu_ddunderlineColor, Color.parseColor("#dddddd"));
        dividerColor = a.getColor(StyleableAttributes.DropDownMenu_dddividerColor, Color.parseColor("#dddddd"));
        textSelectedColor = a.getColor(StyleableAttributes.DropDownMenu_ddtextSelectedColor, Color.parseColor("#ec6f1a"));
        textUnselectedColor = a.getColor(StyleableAttributes.DropDownMenu_ddtextUnselectedColor, Color.parseColor("#333333"));
        menuBackgroundColor = a.getColor(StyleableAttributes.DropDownMenu_ddmenuBackgroundColor, Color.WHITE);
        // The mask default is a partly transparent grey, so the content stays faintly visible
        // under it.
        maskColor = a.getColor(StyleableAttributes.DropDownMenu_ddmaskColor, 0x88888888);
        menuTextSize = a.getDimensionPixelSize(StyleableAttributes.DropDownMenu_ddmenuTextSize, 0);
        menuSelectedIcon = a.getResourceId(StyleableAttributes.DropDownMenu_ddmenuSelectedIcon, 0);
        menuUnselectedIcon = a.getResourceId(StyleableAttributes.DropDownMenu_ddmenuUnselectedIcon, 0);
        a.recycle();

        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(menuBackgroundColor);
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View underline = new View(context);
        underline.setBackgroundColor(underlineColor);
        // A one-pixel line under the tab row, sized in pixels rather than dp.
        addView(underline, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        containerView = new FrameLayout(context);
        // Fills the rest of the height; its children are drawn one over another in child order.
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds the tabs and their panels (in the same order) over the content view.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Example: two tab texts with three panels fail here before any view is added.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("each tab needs its panel");
        }
        for (int i = 0; i < tabTexts.size(); i++) {
            // Only the last tab skips its trailing divider, so n tabs give 2n - 1 row children.
            addTab(tabTexts.get(i), i == tabTexts.size() - 1);
        }
        // Index 0 puts the content under the mask and panel frame, which go in at indices 1 and 2.
        containerView.addView(contentView, 0);
        maskView = new View(getContext());
        maskView.setBackgroundColor(maskColor);
        maskView.setOnClickListener(new DropDownClickListener(this));
        // The mask, the panel frame and every panel start hidden; nothing is open until a tab is
        // tapped.
        maskView.setVisibility(GONE);
        containerView.addView(maskView, 1);
        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        // WRAP_CONTENT height leaves the mask showing below a short panel.
        containerView.addView(popupMenuViews, 2, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Panels keep the order of popupViews, so panel i is the one opened by row child 2i.
        for (View popup : popupViews) {
            popup.setVisibility(GONE);
            popup.setBackgroundColor(menuBackgroundColor);
            popupMenuViews.addView(popup, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    private void addTab(String text, boolean last) {
        AlwaysFocusedTextView tab = new AlwaysFocusedTextView(getContext());
        tab.setSingleLine();
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setGravity(Gravity.CENTER);
        if (menuTextSize > 0) {
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSize);
        }
        // 12 dp in pixels; tabs get half of it at the sides and all of it top and bottom, and
        // dividers a margin of half of it. Example: at density 2 this is 24 px, so 12 px left and
        // right.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        tab.setPadding(padding / 2, padding, padding / 2, padding);
        tab.setText(text);
        showTabState(tab, false);
        tab.setOnClickListener(new TabClickListener(this, tab));
        // Width 0 with weight 1 shares the row equally among tabs; dividers keep their 1 px.
        tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        if (!last) {
            View divider = new View(getContext());
            divider.setBackgroundColor(dividerColor);
            LayoutParams params = new LayoutParams(1, LayoutParams.MATCH_PARENT);
            params.setMargins(0, padding / 2, 0, padding / 2);
            tabMenuView.addView(divider, params);
        }
    }

    private void showTabState(AlwaysFocusedTextView tab, boolean selected) {
        tab.setTextColor(selected ? textSelectedColor : textUnselectedColor);
        // The icon sits at the right; a 0 resource id clears it.
        tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, selected ? menuSelectedIcon : menuUnselectedIcon, 0);
    }

    /** Adds the extra condition panel, opened by switchConditionView. */
    public void addConditionView(View view) {
        // Whether added before or after setDropDownMenu, it ends up as the container's last child,
        // because the content, mask and panel frame go in at fixed indices 0 to 2; so it is drawn
        // above them.
        conditionView = view;
        conditionView.setVisibility(GONE);
        conditionView.setBackgroundColor(menuBackgroundColor);
        containerView.addView(conditionView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setOnMenuStateChangeListener(MenuStateListener listener) {
        menuStateListener = listener;
    }

    /** Opens the tab's panel, or closes it when it is open; a locked menu keeps what is open. */
    void switchMenu(View target) {
        // While locked, tab taps are ignored entirely, also when nothing is open.
        if (locked) {
            return;
        }
        // i skips dividers, and the tab at row child i owns panel i / 2. Example: with three tabs
        // the row has children 0 to 4, and a tap on child 4 opens panel 2.
        for (int i = 0; i < tabMenuView.getChildCount(); i += 2) {
            AlwaysFocusedTextView tab = (AlwaysFocusedTextView) tabMenuView.getChildAt(i);
            if (target == tab) {
                // A tap on the open tab closes it and tells the listener through closeMenu.
                if (currentTabPosition == i) {
                    closeMenu();
                    return;
                }
                // Read before the condition panel is hidden, so switching from the condition panel
                // or another tab to this one does not call onMenuOpen again.
                boolean wasClosed = !isShowing();
                hideConditionView();
                popupMenuViews.setVisibility(VISIBLE);
                maskView.setVisibility(VISIBLE);
                popupMenuViews.getChildAt(i / 2).setVisibility(VISIBLE);
                showTabState(tab, true);
                currentTabPosition = i;
                if (wasClosed && menuStateListener != null) {
                    menuStateListener.onMenuOpen();
                }
            } else {
                // Every other tab is reset, which also hides the panel that was open before.
                showTabState(tab, false);
                popupMenuViews.getChildAt(i / 2).setVisibility(GONE);
            }
        }
    }

    /** Opens the condition panel, or closes it when it is open. */
    public void switchConditionView() {
        // Without a condition panel there is nothing to switch.
        if (conditionView == null) {
            return;
        }
        // A second call closes the panel that the first one opened.
        if (conditionView.getVisibility() == VISIBLE) {
            closeSearchMenu();
            return;
        }
        boolean wasClosed = !isShowing();
        // closeTab, unlike closeMenu, does not call closed, so switching from a tab to the
        // condition panel keeps the mask and fires no onMenuClose.
        closeTab();
        conditionView.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        if (wasClosed && menuStateListener != null) {
            menuStateListener.onMenuOpen();
        }
    }

    /**
     * Hides only the open tab's panel and the panel frame and resets the tab's look; the mask and
     * the listener are left to the caller. Returns whether a tab was open.
     */
    private boolean closeTab() {
        if (currentTabPosition == -1) {
            return false;
        }
        showTabState((AlwaysFocusedTextView) tabMenuView.getChildAt(currentTabPosition), false);
        popupMenuViews.getChildAt(currentTabPosition / 2).setVisibility(GONE);
        popupMenuViews.setVisibility(GONE);
        currentTabPosition = -1;
        return true;
    }

    /**
     * Returns whether the condition panel was open, so that callers run closed only when something
     * really closed.
     */
    private boolean hideConditionView() {
        if (conditionView == null || conditionView.getVisibility() != VISIBLE) {
            return false;
        }
        conditionView.setVisibility(GONE);
        return true;
    }

    /** Closes the open tab's panel. */
    public void closeMenu() {
        if (closeTab()) {
            closed();
        }
    }

    public void close() {
        closeMenu();
    }

    /** Closes the condition panel. */
    public void closeSearchMenu() {
        if (hideConditionView()) {
            closed();
        }
    }

    /** Closes whatever is open. */
    public void hideMenu() {
        // closeTab runs first and is saved so that both panels close; hideConditionView stands
        // before || so short-circuiting never skips it.
        boolean tab = closeTab();
        if (hideConditionView() || tab) {
            closed();
        }
    }

    private void closed() {
        // maskView is null until setDropDownMenu creates it.
        if (maskView != null) {
            maskView.setVisibility(GONE);
        }
        if (menuStateListener != null) {
            menuStateListener.onMenuClose();
        }
    }

    public boolean isShowing() {
        // Open means a tab panel or the condition panel is shown; the mask is not consulted.
        return currentTabPosition != -1 || (conditionView != null && conditionView.getVisibility() == VISIBLE);
    }

    /** While locked, tab taps neither close nor switch the open panel. */
    public void setLocked(boolean locked) {
        // Only switchMenu reads the flag; the close methods and switchConditionView work while
        // locked.
        this.locked = locked;
    }

    /** Sets the open tab's text. */
    public void setTabText(String text) {
        // Does nothing while no tab is open.
        if (currentTabPosition != -1) {
            ((AlwaysFocusedTextView) tabMenuView.getChildAt(currentTabPosition)).setText(text);
        }
    }

    /** Sets the text of the tab at that index among the tab row's children (tab i is 2 i). */
    public void setTabText(String text, int index) {
        // Only the bounds are checked, so callers pass 2i for tab i; indices out of range are
        // ignored.
        if (index >= 0 && index < tabMenuView.getChildCount()) {
            ((AlwaysFocusedTextView) tabMenuView.getChildAt(index)).setText(text);
        }
    }

    /** The open tab's text, or "" when none is open. */
    public String getTabText() {
        if (currentTabPosition == -1) {
            return "";
        }
        return ((AlwaysFocusedTextView) tabMenuView.getChildAt(currentTabPosition)).getText().toString();
    }

    /** Removes the tabs, panels and content, so that setDropDownMenu can build them again. */
    public void reset() {
        // Restores what setDropDownMenu expects: nothing open, unlocked and both containers empty.
        // The mask and panel frame leave with the container and are made again by setDropDownMenu;
        // the menu listener is kept.
        currentTabPosition = -1;
        locked = false;
        tabMenuView.removeAllViews();
        containerView.removeAllViews();
        conditionView = null;
    }
}
