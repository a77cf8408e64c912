/*
 * Fetches the first page of EMR cases for the logged-in account on subscribe. It fails with
 * onError when no login info is held or the account id is empty. A null server reply is emitted as
 * a PageEmrInstanceError, because RxJava 2 rejects null items, and EmrPageObserver then reports it
 * through onPageError.
 */
package com.cysaria.fetalmonitor.data;

import android.text.TextUtils;

import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.fetalmonitor.bean.PageEmrInstanceError;
import com.cysaria.ksoap.client.fem.entity.CondtionInfo;
import com.cysaria.ksoap.client.fem.entity.FEMInfos;
import com.cysaria.ksoap.client.fem.entity.PageEmrInstanceVO;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 加载第一次数据，固定了条件和页号
 */
class EmrFirstPageObservable implements ObservableOnSubscribe<PageEmrInstanceVO> {
    /**
     * First-page source. It takes the page number from presenter.page and the rows per page from
     * presenter.pageSize.
     */
    final EmrListPresenter presenter;
    EmrFirstPageObservable(EmrListPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void subscribe(ObservableEmitter<PageEmrInstanceVO> subscriber) throws Exception {
        //获取当前的账号id
        String accountId = null;
        FEMInfos femInfos = FetalMonitorApplication.getInstance().getFemInfos();
        if (femInfos == null) {
            subscriber.onError(new Throwable("您还未登录账户"));
            return;
        } else {
            // A null getFemUserInfo here would throw, and Observable.create routes that exception
            // to onError.
            accountId = femInfos.getFemUserInfo().getId();
            if (TextUtils.isEmpty(accountId)) {
                subscriber.onError(new Throwable("您的账户ID发生了异常"));
                return;
            }
        }
        //加载分页数据
        CondtionInfo conditionInfo = presenter.getConditionInfo();
        // This writes into the same CondtionInfo the presenter's filter setters fill, so every
        // filter chosen so far goes to the server together with the page.
        conditionInfo.setPage(presenter.page);
        conditionInfo.setRows(presenter.pageSize);
        final PageEmrInstanceVO pageEmrInstanceVO = FetalMonitorApplication.getInstance().getSoapClient()
                .getPageEmrInstanceVO(accountId, conditionInfo);
        if (pageEmrInstanceVO != null) {
            subscriber.onNext(pageEmrInstanceVO);
        } else {
            subscriber.onNext(new PageEmrInstanceError());
        }
    }
}
