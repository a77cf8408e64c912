/*
 * Receives the first-page result, or its failure, from EmrListPresenter.getEmrInstanceVo.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.ksoap.client.fem.entity.PageEmrInstanceVO;

public interface EmrPageCallback {
    void onPageLoaded(PageEmrInstanceVO page);
    void onPageError(Throwable error);
}
