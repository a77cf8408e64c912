/*
 * Delivers the page result of loadRecords to a LoadCallback on the main thread, turning a null
 * page or any stream error into onLoadFailed.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.ksoap.client.fem.entity.PageEmrInstanceVO;

import io.reactivex.observers.DisposableObserver;

class LoadObserver extends DisposableObserver<PageEmrInstanceVO> {
    final PagedEmrPresenter owner;
    final LoadCallback loadCallback;

    LoadObserver(PagedEmrPresenter owner, LoadCallback loadCallback) {
        this.owner = owner;
        this.loadCallback = loadCallback;
    }

    @Override
    public void onNext(PageEmrInstanceVO pageEmrInstanceVO) {
        handlePage(pageEmrInstanceVO);
    }

    @Override
    public void onError(Throwable e) {
        loadCallback.onLoadFailed(e);
    }

    /**
     * Nothing happens on completion; the callback hears only through onNext or onError.
     */
    @Override
    public void onComplete() {

    }

    /**
     * A null page becomes a failure with a generic Throwable, so onLoaded never receives null.
     */
    public void handlePage(PageEmrInstanceVO emrInstanceVO) {
        if (emrInstanceVO != null) {
            loadCallback.onLoaded(emrInstanceVO);
        } else {
            loadCallback.onLoadFailed(new Throwable("loadData fail"));
        }
    }
}
