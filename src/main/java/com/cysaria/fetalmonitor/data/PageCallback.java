/*
 * Receives the result of PagedEmrPresenter.loadPage: a page or the failure.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.ksoap.client.fem.entity.PageEmrInstanceVO;

public interface PageCallback {
    void onPageLoaded(PageEmrInstanceVO vo);

    void onPageFailed(Throwable e);
}
