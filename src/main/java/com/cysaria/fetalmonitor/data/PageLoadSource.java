package com.cysaria.fetalmonitor.data;

import android.text.TextUtils;

import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.ksoap.client.fem.entity.CondtionInfo;
import com.cysaria.ksoap.client.fem.entity.FEMInfos;
import com.cysaria.ksoap.client.fem.entity.PageEmrInstanceVO;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Fetches one page of EMR instances for the logged-in user with the presenter's shared condition,
 * ordered by time, 10 rows per page.
 */
class PageLoadSource implements ObservableOnSubscribe<PageEmrInstanceVO> {
    final PagedEmrPresenter owner;
    final String humanName, hospitalIds;
    final int page;

    PageLoadSource(PagedEmrPresenter owner, String humanName, String hospitalIds) {
        this.owner = owner;
        this.humanName = humanName;
        this.hospitalIds = hospitalIds;
        this.page = owner.page;
    }

    @Override
    public void subscribe(ObservableEmitter<PageEmrInstanceVO> e) throws Exception {
        String userId = null;
        FEMInfos femInfos = FetalMonitorApplication.getInstance().getFemInfos();
        // A null FEMInfos is reported as not logged in, and an empty user id gets its own error;
        // either ends the load before the shared condition is touched.
        if (femInfos == null) {
            e.onError(new Throwable("您还未登录账户"));
            return;
        } else {
            userId = femInfos.getFemUserInfo().getId();
            if (TextUtils.isEmpty(userId)) {
                e.onError(new Throwable("您的账户ID发生了异常"));
                return;
            }
        }
        CondtionInfo condtionInfo = owner.getCondition();
        condtionInfo.setOrderBy("orderByTime");
        // Filter by hospitals when no name is given, by name only when no hospitals are given
        if (TextUtils.isEmpty(humanName)) {
            condtionInfo.setHospitalIdList(hospitalIds);
            // a name searched before is cleared
            condtionInfo.setHumanRealName(humanName);
        } else {
            // When both a name and hospitals are given, neither field is written, so whatever an
            // earlier load left on the shared condition still applies.
            if (TextUtils.isEmpty(hospitalIds)) {
                condtionInfo.setHumanRealName(humanName);
            }
        }
        // The page was read from the presenter when this load was made, on the caller's thread.
        condtionInfo.setPage(page);
        condtionInfo.setRows(owner.pageSize);
        PageEmrInstanceVO feminfo_result = FetalMonitorApplication.getInstance().getSoapClient().getPageEmrInstanceVO(userId, condtionInfo);
        e.onNext(feminfo_result);
    }
}
