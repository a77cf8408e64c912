/*
 * Main-thread observer for the first-page load. It passes a real page to onPageLoaded and reports
 * a PageEmrInstanceError marker, a null item or any stream error through onPageError. Errors from
 * the source, such as a missing login, keep their own message. The other failures use the fixed
 * "loadData fail" message.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.fetalmonitor.bean.PageEmrInstanceError;
import com.cysaria.ksoap.client.fem.entity.PageEmrInstanceVO;

import io.reactivex.observers.DisposableObserver;

class EmrPageObserver extends DisposableObserver {
    final EmrListPresenter presenter;
    final EmrPageCallback callback;
    EmrPageObserver(EmrListPresenter presenter, EmrPageCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }
    public void handlePage(PageEmrInstanceVO page) {
        if (page instanceof PageEmrInstanceError) {
            callback.onPageError(new Throwable("loadData fail"));
        } else {
            if (page != null) {
                //和服务器通信成功
                callback.onPageLoaded(page);
            } else {
                //和服务器通信失败
                callback.onPageError(new Throwable("loadData fail"));
            }
        }
    }
    @Override
    public void onComplete() {
    }
    @Override
    public void onError(Throwable e) {
        //页面加载数据失败的处理
        callback.onPageError(e);
    }
    @Override
    public void onNext(Object o) {
        // With the raw DisposableObserver type, items arrive as Object, so each one is cast to
        // PageEmrInstanceVO here.
        handlePage((PageEmrInstanceVO) o);
    }
}
