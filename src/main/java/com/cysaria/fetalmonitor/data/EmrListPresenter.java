/*
 * Presenter for the EMR case list that builds the query filter and runs server calls as RxJava
 * observables on an io thread, delivering results to callbacks on the main thread. Each load pairs
 * an ObservableOnSubscribe source (first page, page N, today filter, local hospitals) with an
 * observer that maps the results to a callback. The lazily built CondtionInfo is shared state: the
 * apply methods write filter fields into it, and the page sources set page and rows on it at
 * subscribe time. initCompositeDisposable must run before any load, because every load adds to
 * compositeDisposable.
 */
package com.cysaria.fetalmonitor.data;

import android.text.TextUtils;

import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.ksoap.client.fem.entity.CondtionInfo;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;
import com.cysaria.ksoap.client.fem.entity.FEMInfos;
import com.cysaria.ksoap.client.fem.entity.LocalHospitalInfo;
import com.cysaria.ksoap.client.fem.entity.PageEmrInstanceVO;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class EmrListPresenter extends BasePresenter {

    /**
     * Rows per page sent with every page request. It is package-private so the page sources can
     * read it.
     */
    final int pageSize = 10;

    /**
     * Page number read only by the first-page load. Page-N loads take their number as an argument,
     * and nothing shown here changes this field.
     */
    int page = 1;

    /**
     * Filter sent to the server. getConditionInfo creates it on first use and then reuses it, so
     * filters stay set across loads until they are replaced.
     */
    private CondtionInfo conditionInfo;

    private CondtionInfo savedConditionInfo;


    private DisposableObserver<List<EmrInstanceBO>> createListObserver(final EmrListCallback callback) {
        return new EmrListObserver(this, callback);
    }

    private DisposableObserver<PageEmrInstanceVO> createPageObserver(final EmrPageCallback callback) {
        return new EmrPageObserver(this, callback);
    }

    private DisposableObserver<List<LocalHospitalInfo>> createHospitalObserver(final LocalHospitalListCallback callback) {
        return new LocalHospitalObserver(this, callback);
    }

    //根据案例的情况进行滚动加载更多
    private DisposableObserver<PageEmrInstanceVO> createLoadMoreObserver(final LoadMoreCallback callback) {
        return new EmrLoadMoreObserver(this, callback);
    }


    private Observable<PageEmrInstanceVO> createPageObservable(final int page) {
        return Observable.create(new EmrPageObservable(this, page));
    }


    private Observable<List<EmrInstanceBO>> createFilterObservable(final List<EmrInstanceBO> cases) {
        return Observable.create(new TodayEmrObservable(this, cases));
    }


    private Observable<PageEmrInstanceVO> createFirstPageObservable() {
        return Observable.create(new EmrFirstPageObservable(this));
    }


    private Observable<List<LocalHospitalInfo>> createHospitalObservable(final String hospitalId) {
        return Observable.create(new LocalHospitalObservable(this, hospitalId));
    }


    /**
     * Loads the given page with the current filter. Results go through EmrLoadMoreObserver to
     * onMorePageLoaded or onMoreError.
     */
    public void loadPageData(int page, LoadMoreCallback callback) {
        compositeDisposable.add(createPageObservable(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createLoadMoreObserver(callback)));
    }

    /**
     * Only a non-empty getData list starts the filter. A null or empty list starts nothing, so the
     * callback is never called.
     */
    public void filterTodayCases(PageEmrInstanceVO page, EmrListCallback callback) {
        List<EmrInstanceBO> cases = page.getData();
        if (cases != null && cases.size() > 0) {
            compositeDisposable.add(createFilterObservable(cases).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribeWith(createListObserver(callback)));
        }
    }


    /**
     * The value is stored unchanged as the real-name filter, and the method always returns true.
     */
    public boolean applyRealName(String value) {
        getConditionInfo().setHumanRealName(value);
        return true;
    }


    /**
     * Delegates straight to loadPageData with the same page number.
     */
    public void loadMore(int pageNum, LoadMoreCallback callback) {
        // 加载的分页数据
        loadPageData(pageNum, callback);
    }

    public void applyAge(String value) {
        getConditionInfo().setHumanAge(value);
    }

    public void applySex(String value) {
        getConditionInfo().setHumanSex(value);
    }

    /**
     * The name is stored only when newVal contains no digit character; the regex \D* also matches
     * the empty string. For example, "张三" is stored and "张3" is ignored. It returns true either
     * way.
     */
    public boolean applyRealNameIfDigits(String newVal) {
        if (newVal.matches("\\D*")) {
            //对于汉字输入的情况进行筛选成功
            getConditionInfo().setHumanRealName(newVal);
        }
        return true;
    }

    /**
     * Because creation is lazy, callers never get null here, even after restoreCondition has set
     * the field to null.
     */
    public CondtionInfo getConditionInfo() {
        if (conditionInfo == null) {
            conditionInfo = new CondtionInfo();
        }
        return conditionInfo;
    }

    /**
     * Maps the three sort labels to server keys; for example, "诊断结果" becomes orderByResult. Any
     * other label leaves the filter unchanged and returns false.
     */
    public boolean applyOrderBy(String newVal) {

        if (newVal.equals("操作时间")) {
            getConditionInfo().setOrderBy("orderByTime");
        } else if (newVal.equals("诊断结果")) {
            getConditionInfo().setOrderBy("orderByResult");
        } else if (newVal.equals("申请医院")) {
            getConditionInfo().setOrderBy("orderByHospital");
        } else {
            return false;
        }
        return true;
    }

    /**
     * Replaces the live filter with savedConditionInfo. If that is null, the next getConditionInfo
     * builds a new, empty filter.
     */
    public void restoreCondition() {
        //退出临时保存的条件
        conditionInfo = savedConditionInfo;
    }

    /**
     * Maps status labels to server codes; for example, "已转诊" becomes BE_TRANSFER and "全部" sets an
     * empty string. Unknown labels change nothing and return false.
     */
    public boolean applyProcessStatus(String newVal) {
        if (newVal.equals("全部")) {
            getConditionInfo().setProcessStatus("");
        } else if (newVal.equals("进行中")) {
            getConditionInfo().setProcessStatus("BE_RUNNING");
        } else if (newVal.equals("完成")) {
            getConditionInfo().setProcessStatus("BE_DONE");
        } else if (newVal.equals("作废")) {
            getConditionInfo().setProcessStatus("BE_ERROR");
        } else if (newVal.equals("转诊")) {
            getConditionInfo().setProcessStatus("PRE_BE_TRANSFER");
        } else if (newVal.equals("已转诊")) {
            getConditionInfo().setProcessStatus("BE_TRANSFER");
        } else {
            return false;

        }

        return true;
    }

    /**
     * Appends 00:00:00, so a plain day value becomes the first second of that day.
     */
    public void applyStartTime(String value) {
        getConditionInfo().setStartTime(value + " 00:00:00");
    }

    /**
     * Loads page number page with the current filter. Results reach onPageLoaded or onPageError
     * through EmrPageObserver.
     */
    public void getEmrInstanceVo(EmrPageCallback callback) {
        compositeDisposable.add(createFirstPageObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createPageObserver(callback)));
    }


    /**
     * Appends 23:59:59, so the range includes the whole end day.
     */
    public void applyEndTime(String value) {
        getConditionInfo().setEndTime(value + " 23:59:59");
    }

    /**
     * The string is passed through unchanged as the hospital id list, with no splitting or checks.
     */
    public void applyHospitalIds(String charSequence) {
        getConditionInfo().setHospitalIdList(charSequence);
    }

    /**
     * Calls onNoHospital at once, without a request, when no one is logged in or the account has
     * no hospital id. Otherwise the list is fetched in the background.
     */
    public void loadLocalHospitalList(LocalHospitalListCallback callback) {
        FetalMonitorApplication application = FetalMonitorApplication.getInstance();
        FEMInfos femInfos = application.getFemInfos();
        if (femInfos == null) {
            callback.onNoHospital();
            return;
        }
        String hospitalId = femInfos.getFemUserInfo().getHospitalId();
        if (TextUtils.isEmpty(hospitalId)) {
            callback.onNoHospital();
            return;
        }
        compositeDisposable.add(createHospitalObservable(hospitalId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createHospitalObserver(callback)));
    }

}
