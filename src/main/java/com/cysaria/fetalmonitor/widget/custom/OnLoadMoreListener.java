package com.cysaria.fetalmonitor.widget.custom;

/**
 * Asked for more items when a LoadMoreListView reaches its last row.
 */
public interface OnLoadMoreListener extends LayoutChangeListener {
    void onLoadMore();

    @Override
    default void onLayoutChanged() {
        onLoadMore();
    }
}
