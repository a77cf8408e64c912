/*
 * Reacts to scrolling of the fragment's case list. The reset button is shown only while the first
 * row is the first visible one. Pull-to-refresh is enabled only when the list sits exactly at its
 * top.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import android.widget.AbsListView;

import com.cysaria.fetalmonitor.widget.custom.ToastUtils;

class CaseListScrollListener implements AbsListView.OnScrollListener {
    private final MainCaseFragment fragment;

    CaseListScrollListener(MainCaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem == 0) {
            fragment.resetButton.show();
        } else {
            fragment.resetButton.hide();
        }

        //使用标准ListView检测当前完全处于顶部
        boolean loadEnable = false;

        // A firstVisibleItem of 0 alone is not enough, because the first row may be partly
        // scrolled off. The first child's top must also be at pixel 0. An empty or missing list
        // leaves refresh disabled.
        if (fragment.mainListView != null && fragment.mainListView.getChildCount() > 0) {
            boolean firstItemVisible = fragment.mainListView.getFirstVisiblePosition() == 0;
            boolean topOfFirstItemVisible = fragment.mainListView.getChildAt(0).getTop() == 0;
            loadEnable = firstItemVisible && topOfFirstItemVisible;

        }
        fragment.mainRefreshLayout.setEnabled(loadEnable);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A new touch scroll cancels any toast that is showing.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            ToastUtils.cancel();
        }
    }
}
