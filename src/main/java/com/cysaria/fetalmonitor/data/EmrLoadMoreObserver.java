/*
 * Main-thread observer for load-more requests. Each emitted page goes to onMorePageLoaded, or to
 * onMoreError when the item is the PageEmrInstanceError marker or null. Stream errors, such as the
 * not-logged-in errors from EmrPageObservable, also go to onMoreError with their own message, and
 * completion does nothing.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.fetalmonitor.bean.PageEmrInstanceError;
import com.cysaria.ksoap.client.fem.entity.PageEmrInstanceVO;

import io.reactivex.observers.DisposableObserver;

class EmrLoadMoreObserver extends DisposableObserver {
    final EmrListPresenter presenter;
    final LoadMoreCallback callback;
    EmrLoadMoreObserver(EmrListPresenter presenter, LoadMoreCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }
    public void handleMorePage(PageEmrInstanceVO page) {
        // The marker test comes first because the marker is a real, non-null PageEmrInstanceVO
        // object.
        if (page instanceof PageEmrInstanceError) {
            //页面加载数据失败的处理
            callback.onMoreError(new Throwable("loadMore data fail"));
        } else {
            if (page != null) {
                callback.onMorePageLoaded(page);
            } else {
                callback.onMoreError(new Throwable("loadMore data fail"));
            }
        }
    }
    @Override
    public void onComplete() {
    }
    @Override
    public void onError(Throwable e) {
        //页面加载数据失败的处理
        callback.onMoreError(e);
    }
    @Override
    public void onNext(Object o) {
        handleMorePage((PageEmrInstanceVO) o);
    }
}
