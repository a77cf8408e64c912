/*
 * Delivers the page result of loadPage to a PageCallback on the main thread; a null page or any
 * stream error becomes onPageFailed.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.ksoap.client.fem.entity.PageEmrInstanceVO;

import io.reactivex.observers.DisposableObserver;

class PageObserver extends DisposableObserver<PageEmrInstanceVO> {
    final PagedEmrPresenter owner;
    final PageCallback pageCallback;

    PageObserver(PagedEmrPresenter owner, PageCallback pageCallback) {
        this.owner = owner;
        this.pageCallback = pageCallback;
    }

    @Override
    public void onNext(PageEmrInstanceVO pageEmrInstanceVO) {
        handlePage(pageEmrInstanceVO);
    }

    @Override
    public void onError(Throwable e) {
        pageCallback.onPageFailed(e);
    }

    /**
     * Completion is ignored; every outcome reaches the callback through onNext or onError.
     */
    @Override
    public void onComplete() {

    }

    /**
     * A null page fails with an "empty data" Throwable, so onPageLoaded never receives null.
     */
    public void handlePage(PageEmrInstanceVO pageEmrInstanceVO) {
        if (pageEmrInstanceVO == null) {
            pageCallback.onPageFailed(new Throwable("empty data"));
        } else {
            pageCallback.onPageLoaded(pageEmrInstanceVO);
        }
    }
}
