/*
 * Receives the result of PagedEmrPresenter.loadRecords: a page or the failure.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.ksoap.client.fem.entity.PageEmrInstanceVO;

public interface LoadCallback {
    void onLoaded(PageEmrInstanceVO vo);

    void onLoadFailed(Throwable e);
}
