/*
 * A ListView with a loading footer and a load-more callback. The view registers itself as its own
 * scroll listener and forwards every scroll event to any listener given to setOnScrollListener.
 * When the last row comes into view, it shows the footer, sets loading and calls onLayoutChanged
 * on the load-more listener. No further load fires until hideLoadingFooter clears loading.
 */
package com.cysaria.fetalmonitor.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cysaria.fetalmonitor.R;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener{
	private boolean loading = false;
	private LayoutInflater inflater;
	private LinearLayout loadingFooter;
	private LayoutChangeListener loadMoreListener;
	private AbsListView.OnScrollListener externalScrollListener;
	private int scrollState;
	/**
	 * This is the scroll state in which the last load fired. It starts one below SCROLL_STATE_IDLE
	 * (0), so it differs from every state and the first load can fire even while the list is idle.
	 */
	private int lastLoadState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE - 1;
	
	public LoadMoreListView (Context context) {
		super(context);
		initView(context);
	}
	
	public LoadMoreListView (Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public LoadMoreListView (Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private void initView (Context context) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout footer = (RelativeLayout) inflater.inflate(R.layout.item_loading_more, this, false);
		loadingFooter = (LinearLayout) footer.findViewById(R.id.ll_loading_more);
		addFooterView(footer);
		// This calls the superclass method because the override below only stores an external
		// listener. Without it, this view would stop receiving its own scroll events.
		super.setOnScrollListener(this);
	}
	
	private void notifyLoadMore () {
		if(loadMoreListener != null) {
			loadMoreListener.onLayoutChanged();
		}
	}
	
	public void hideLoadingFooter() {
		this.loading = false;
		loadingFooter.setVisibility(View.GONE);
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if(externalScrollListener != null) {
			externalScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
		if(loadMoreListener == null)
			return;
		// All rows fit on screen, so there is nothing to scroll to: the footer is hidden and no
		// load fires.
		if(visibleItemCount == totalItemCount) {
			loadingFooter.setVisibility(View.GONE);
			return;
		}
		// This is true once the last row is on screen, for example 10 first + 5 visible >= 15
		// total.
		boolean loadMore = (firstVisibleItem + visibleItemCount >= totalItemCount);
		if (!loading && loadMore) {
            // This allows one load per scroll state. After a load during a drag, another fires
            // only after the state changes, for example to a fling. At idle, lastLoadState equals
            // scrollState, so no load fires until scrolling starts again.
            if(scrollState != lastLoadState) {
            	lastLoadState = scrollState;
            	loadingFooter.setVisibility(View.VISIBLE);
            	loading = true;
            	notifyLoadMore();
            }
        }
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE) {
		      view.invalidateViews();
		    }
		this.scrollState = scrollState;
		if(this.scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			lastLoadState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
		}
		if(externalScrollListener != null) {
			externalScrollListener.onScrollStateChanged(view, scrollState);
		}
	}
	
	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
	}
	
	public void setOnLoadMoreListener(LayoutChangeListener loadmoreListener) {
		this.loadMoreListener = loadmoreListener;
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		this.externalScrollListener = l;
	}
	
}
