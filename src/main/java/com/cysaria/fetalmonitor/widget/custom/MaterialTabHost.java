/*
 * A TabHost that builds its own tab widget and an empty content frame, adds text tabs and draws an
 * indicator bar along its bottom edge. As a ViewPager page listener, it turns the pager's position
 * and offset into fields that dispatchDraw reads, so the bar slides between tabs while pages
 * scroll. The tab type picks each tab's layout when the tab is added, and it sets the widget's
 * gravity and padding. In Centered mode, all tabs are widened to the widest one.
 */
package com.cysaria.fetalmonitor.widget.custom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.StyleableAttributes;

public class MaterialTabHost extends TabHost implements ViewPager.OnPageChangeListener {

	public enum Type {
		FullScreenWidth, Centered, LeftOffset
	}

	private final LayoutInflater inflater;
	/**
	 * White is the fallback indicator color and the pressed color on older platforms.
	 */
	private final int defaultColor;
	/**
	 * This drawable has no shape, so it fills its bounds as a rectangle tinted by the color filter
	 * set below.
	 */
	private final ShapeDrawable indicatorDrawable;
	private final int leftOffset;
	private final int indicatorHeight;
	MaterialTabChangeListener tabChangeListener;
	private final TabWidget tabWidget;
	private Type type = Type.FullScreenWidth;

	/**
	 * Widest measured tab width, used to give all tabs the same width in Centered mode; Integer.MIN_VALUE until measured.
	 */
	private int cachedMaxTabWidth = Integer.MIN_VALUE;

	/**
	 * Scroll State of pager
	 */
	private int pageScrollState = ViewPager.SCROLL_STATE_IDLE;

	/**
	 * Currently visible front tab
	 */
	private int selectedPosition = 0;

	/**
	 * zero-to-one percentage offset of the currently visible front tab
	 */
	private float positionOffset = 0f;

	public MaterialTabHost(Context context) {

		this(context, null);
	}

	public MaterialTabHost(Context context, AttributeSet attrs) {

		super(context, attrs);

		inflater = LayoutInflater.from(context);

		setBackgroundColor(Color.parseColor("#ec6f1a"));

		defaultColor = Color.WHITE;

		// Without an indicator color the indicator uses defaultColor.
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttributes.MaterialTabHost, 0, 0);
		int color = a.getColor(StyleableAttributes.MaterialTabHost_colorTabIndicator, defaultColor);
		a.recycle();

		indicatorDrawable = new ShapeDrawable();
		indicatorDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

		Resources resources = context.getResources();
		indicatorHeight = resources.getDimensionPixelSize(R.dimen.mth_tab_indicator_height);
		leftOffset = resources.getDimensionPixelSize(R.dimen.mth_tab_left_offset);
		int tabHeight = resources.getDimensionPixelSize(R.dimen.mth_tab_height);

		tabWidget = new TabWidget(context);
		tabWidget.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tabHeight));
		// TabHost.setup() finds the tab widget and content frame by these platform ids, so both
		// must be added before setup runs.
		tabWidget.setId(android.R.id.tabs);
		tabWidget.setStripEnabled(false);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			tabWidget.setShowDividers(TabWidget.SHOW_DIVIDER_NONE);
		}

		addView(tabWidget);

		FrameLayout tabContent = new FrameLayout(context);
		// The content frame has zero size, and every tab uses this same frame as its content, so
		// the host shows no page of its own.
		tabContent.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
		tabContent.setId(android.R.id.tabcontent);
		addView(tabContent);

		setup();
		setOnTabChangedListener(new TabSelectionListener(this));
		// This sets 4 dp of elevation, converted to pixels by screen density.
		ViewCompat.setElevation(this, getResources().getDisplayMetrics().density * 4);
	}

	private void updateIndicator(int position, float positionOffset) {

		this.selectedPosition = position;
		this.positionOffset = positionOffset;

		// This triggers dispatchDraw, which reads the two fields to place the indicator.
		invalidate();
	}

	/**
	 * Get tab layout id for custom layout
	 */
	protected int getTabLayoutId(Type type) {
		int tabLayoutId;
		switch (type) {
		case FullScreenWidth:
			tabLayoutId = R.layout.mth_tab_widget_full;
			break;

		case Centered: {
			tabLayoutId = R.layout.mth_tab_widget;
			break;
		}

		case LeftOffset: {
			tabLayoutId = R.layout.mth_tab_widget;
			break;
		}

		default:
			tabLayoutId = R.layout.mth_tab_widget_full;
			break;
		}
		return tabLayoutId;
	}

	public void addTitledTab(CharSequence title) {
		// The type is read here, so setType must come before addTitledTab for it to choose the
		// tab's layout.
		int id = getTabLayoutId(type);
		TextView tabView = (TextView) inflater.inflate(id, tabWidget, false);
		tabView.setText(title);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			tabView.setBackgroundColor(getResources().getColor(R.color.orange_main));
		} else {
			// Below API 16, the tab gets a background that shows defaultColor only while pressed,
			// at alpha 180 of 255. API 16 and above get a flat color.
			StateListDrawable pressedStateDrawable = new StateListDrawable();
			pressedStateDrawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(defaultColor));
			pressedStateDrawable.setAlpha(180);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				tabView.setBackgroundColor(getResources().getColor(R.color.orange_main));
			} else {
				tabView.setBackgroundDrawable(pressedStateDrawable);
			}
		}
		// Tabs are tagged by their index as a string: the first is "0", the next "1".
		addTab(newTabSpec(String.valueOf(tabWidget.getTabCount())).setIndicator(tabView).setContent(android.R.id.tabcontent));
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// The indicator is drawn after the children, so it lies over the bottom of the tabs.
		super.dispatchDraw(canvas);

		if (getChildCount() == 0) {
			return;
		}

		final int height = getHeight();
		final Drawable indicator = indicatorDrawable;

		View selectedTab = tabWidget.getChildTabViewAt(selectedPosition);
		if (selectedTab != null) {
			View nextTab;
			if (selectedPosition + 1 < tabWidget.getTabCount()) {
				nextTab = tabWidget.getChildTabViewAt(selectedPosition + 1);
			} else {
				nextTab = null;
			}

			final int selectedWidth = selectedTab.getWidth();
			// The width blends the current and next tab widths by the pager offset. Example:
			// widths 200 and 100, offset 0.5, tab left 0 and no padding give width 150 and left
			// 100, so the bar spans 100 to 250. At offset 1 it covers the next tab. The last tab
			// has no next tab and keeps its own width.
			final int indicatorWidth = (int) ((nextTab == null ? selectedWidth : nextTab.getWidth()) * positionOffset + selectedWidth * (1.0f - positionOffset));

			// Tab positions are relative to the tab widget, so the host's padding (leftOffset in
			// LeftOffset mode) is added.
			final int left = (int) (selectedWidth * positionOffset + (getPaddingLeft() + selectedTab.getLeft()));
			final int right = left + indicatorWidth;
			indicator.setBounds(left, height - indicatorHeight, right, height);
			indicator.draw(canvas);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (type == Type.Centered) {
			// Widths are measured once. With no tabs, the cache stays unset and is retried on the
			// next layout. Once it is set, tabs added later are not re-measured.
			if (cachedMaxTabWidth == Integer.MIN_VALUE) {
				for (int i = 0; i < tabWidget.getTabCount(); i++) {
					View childChild = tabWidget.getChildTabViewAt(i);
					if (childChild.getMeasuredWidth() > cachedMaxTabWidth) {
						cachedMaxTabWidth = childChild.getMeasuredWidth();
					}
				}

				if (cachedMaxTabWidth > 0) {
					for (int i = 0; i < tabWidget.getTabCount(); i++) {
						View childChild = tabWidget.getChildTabViewAt(i);
						// TabWidget is a LinearLayout, so its tab views carry LinearLayout params.
						LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) childChild.getLayoutParams();
						params.width = cachedMaxTabWidth;
						childChild.setLayoutParams(params);
					}
				}
			}
		}

		super.onLayout(changed, l, t, r, b);
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		pageScrollState = state;
		if(tabChangeListener != null) {
			// Each pager scroll state is passed on to the listener's hideKeyboard.
			tabChangeListener.hideKeyboard(state);
		}
		
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		updateIndicator(position, positionOffset);
	}
	
	@Override
	public void onPageSelected(int position) {
		// While the pager is moving, onPageScrolled places the indicator instead.
		if (pageScrollState == ViewPager.SCROLL_STATE_IDLE) {
			// Selection occurred but no scroll.
			updateIndicator(position, 0);
		}
		// This keeps the host's current tab in step with the pager.
		setCurrentTab(position);
	}
	
	public void setOnTabChangeListener(MaterialTabChangeListener listener) {
		this.tabChangeListener = listener;
	}

	public void setType(Type type) {
		this.type = type;

		switch (type) {
		case FullScreenWidth:
			tabWidget.setGravity(Gravity.LEFT);
			setPadding(0, 0, 0, 0);
			break;

		case Centered:
			tabWidget.setGravity(Gravity.CENTER_HORIZONTAL);
			setPadding(0, 0, 0, 0);
			break;

		case LeftOffset:
			tabWidget.setGravity(Gravity.LEFT);
			// All tabs are indented by leftOffset, and dispatchDraw adds this padding to the
			// indicator's left edge.
			setPadding(leftOffset, 0, 0, 0);
			break;

		default:
			tabWidget.setGravity(Gravity.LEFT);
			setPadding(0, 0, 0, 0);
			break;
		}
	}
}
