/*
 * Receives each load-more page, or its failure, from EmrListPresenter.loadMore and loadPageData.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.ksoap.client.fem.entity.PageEmrInstanceVO;

public interface LoadMoreCallback {
    void onMorePageLoaded(PageEmrInstanceVO page);
    void onMoreError(Throwable error);
}
