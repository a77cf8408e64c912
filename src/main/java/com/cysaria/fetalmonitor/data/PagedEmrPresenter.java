/*
 * Loads pages of EMR instances for a list screen. The filter setters write into one lazily created
 * CondtionInfo, which PageLoadSource fills further and sends with each request, so a filter stays
 * in force for every later load until it is changed. loadRecords records the hospital and name
 * filters and reports through LoadObserver. loadPage sets the page, reuses the stored filters and
 * reports through PageObserver.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.ksoap.client.fem.entity.CondtionInfo;
import com.cysaria.ksoap.client.fem.entity.PageEmrInstanceVO;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class PagedEmrPresenter extends BasePresenter {
    /**
     * Rows requested per page; PageLoadSource sends this value with every request.
     */
    final int pageSize = 10;
    /**
     * The 1-based page number is read by PageLoadSource when it is made, so it must be set
     * before building the load.
     */
    int page = 1;
    private String hospitalIds, humanName;

    private CondtionInfo condition;

    public PagedEmrPresenter() {}

    private DisposableObserver<PageEmrInstanceVO> createCallbackObserver(PageCallback pageCallback) {
        return new PageObserver(this, pageCallback);
    }

    private DisposableObserver<PageEmrInstanceVO> createLoadObserver(LoadCallback loadCallback) {
        return new LoadObserver(this, loadCallback);
    }

    private Observable<PageEmrInstanceVO> buildPageObservable(String hospitalIds, String humanName) {
        return Observable.create(new PageLoadSource(this, humanName, hospitalIds));
    }

    /**
     * Synchronized because PageLoadSource calls it on an io thread while the setters call it on
     * the caller's thread; every call returns the same instance.
     */
    final synchronized CondtionInfo getCondition() {
        if (condition == null) {
            condition = new CondtionInfo();
        }
        return condition;
    }

    public void loadPage(int page, PageCallback callback) {
        this.page = page;
        compositeDisposable.add(buildPageObservable(hospitalIds, humanName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(createCallbackObserver(callback)));
    }

    public void setStartTime(String startTime) {
        getCondition().setStartTime(startTime);
    }

    /**
     * Uses whatever page is current rather than resetting it, so call resetPage first to start a
     * new search from page 1.
     */
    public void loadRecords(String hospitalIds, String humanName, LoadCallback callback) {
        this.hospitalIds = hospitalIds;
        this.humanName = humanName;
        compositeDisposable.add(buildPageObservable(hospitalIds, humanName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(createLoadObserver(callback)));
    }

    public void setEndTime(String endTime) {
        getCondition().setEndTime(endTime);
    }

    /**
     * Maps a status label to its server code, and the first label clears the filter with an empty
     * string. An unknown label returns false and leaves the condition unchanged. processStatus
     * must not be null.
     */
    public boolean applyProcessStatus(String processStatus) {
        if (processStatus.equals("全部")) {
            getCondition().setProcessStatus("");
        } else if (processStatus.equals("进行中")) {
            getCondition().setProcessStatus("BE_RUNNING");
        } else if (processStatus.equals("完成")) {
            getCondition().setProcessStatus("BE_DONE");
        } else if (processStatus.equals("作废")) {
            getCondition().setProcessStatus("BE_ERROR");
        } else if (processStatus.equals("转诊")) {
            getCondition().setProcessStatus("PRE_BE_TRANSFER");
        } else if (processStatus.equals("已转诊")) {
            getCondition().setProcessStatus("BE_TRANSFER");
        } else {
            return false;
        }
        return true;
    }

    public void resetPage() {
        this.page = 1;
    }
}
