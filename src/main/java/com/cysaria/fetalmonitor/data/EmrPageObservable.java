/*
 * Fetches a given page of EMR cases for the logged-in account and is used by loadPageData for
 * load-more. It first checks the login info and account id, failing with onError if either is
 * missing. It then writes the page size and this page number into the presenter's shared
 * CondtionInfo, so the current filters apply. It emits the server reply, or a PageEmrInstanceError
 * when the reply is null.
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

class EmrPageObservable implements ObservableOnSubscribe<PageEmrInstanceVO> {
    final EmrListPresenter presenter;
    final int page;
    EmrPageObservable(EmrListPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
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
            accountId = femInfos.getFemUserInfo().getId();
            if (TextUtils.isEmpty(accountId)) {
                subscriber.onError(new Throwable("您的账户ID发生了异常"));
                return;
            }
        }
        //把条件对象填上页号
        CondtionInfo condtionInfo = presenter.getConditionInfo();
        condtionInfo.setRows(presenter.pageSize);
        // Because this writes into the shared object, a later first-page load resets the page
        // number to presenter.page before it sends.
        condtionInfo.setPage(page);
        //加载分页数据
        PageEmrInstanceVO pageEmrInstanceVO = FetalMonitorApplication.getInstance().getSoapClient()
                .getPageEmrInstanceVO(accountId, condtionInfo);
        if (pageEmrInstanceVO != null) {
            subscriber.onNext(pageEmrInstanceVO);
        } else {
            subscriber.onNext(new PageEmrInstanceError());
        }
    }
}
