/*
 * Runs a filterable, paged case list: filters for hospital, date range, status, sort order and
 * name are written into the EmrListPresenter model, loadEmrInstances or reloadEmrInstances fetch
 * the first page, and loadMoreIfNeeded fetches later ones, with results arriving through the
 * callback methods implemented here. The page number is advanced by loadNextPage and then
 * overwritten from each non-empty response. Loaded cases sit in a static list that getEmrInstance
 * reads by position. A separate local-hospital list is built in onHospitalsLoaded and searched by
 * id or name when choosing the hospital filter.
 */
package com.cysaria.fetalmonitor.presenter;

import android.text.TextUtils;

import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.fetalmonitor.bean.LocalHospital;
import com.cysaria.fetalmonitor.mvp.data.BaseModel;
import com.cysaria.fetalmonitor.data.EmrListCallback;
import com.cysaria.fetalmonitor.data.EmrListPresenter;
import com.cysaria.fetalmonitor.data.EmrPageCallback;
import com.cysaria.fetalmonitor.data.LoadMoreCallback;
import com.cysaria.fetalmonitor.data.LocalHospitalListCallback;
import com.cysaria.fetalmonitor.mvp.view.CaseListView;
import com.cysaria.fetalmonitor.utils.AppUtils;
import com.cysaria.fetalmonitor.utils.DateTimeUtils;
import com.cysaria.ksoap.client.fem.entity.CondtionInfo;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;
import com.cysaria.ksoap.client.fem.entity.LocalHospitalInfo;
import com.cysaria.ksoap.client.fem.entity.PageEmrInstanceVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HospitalListPresenter extends BasePresenter<CaseListView, EmrListPresenter>
        implements EmrListCallback, EmrPageCallback, LocalHospitalListCallback, LoadMoreCallback {

    /**
     * Static, so getEmrInstance can read it without an instance; it is replaced by each first page
     * and appended to by later pages.
     */
    private static List<EmrInstanceBO> emrInstances;

    public static EmrInstanceBO getEmrInstance(int position) {
        // Returns null before any page has loaded; a position past the end throws
        // IndexOutOfBoundsException.
        return emrInstances == null ? null : emrInstances.get(position);
    }

    /**
     * Indexed by the status option position and passed to the model as text, so the order must
     * match the list shown by initFilters.
     */
    private final String[] statusNames = new String[]{
            "全部", "进行中", "转诊", "已转诊", "完成", "作废"
    };

    /**
     * Indexed by the sort option position in the same way as statusNames.
     */
    private final String[] sortNames = new String[]{
            "操作时间", "诊断结果", "申请医院"
    };

    private List<LocalHospital> localHospitals = new ArrayList<>();

    /**
     * Last page number reported by the server; loadNextPage pre-increments it to request the next
     * page.
     */
    private int page;
    private boolean hasMore = false;
    /**
     * True while a load-more request is running so loadMoreIfNeeded does not start another;
     * cleared in both more-page callbacks.
     */
    private boolean loading = false;
    private int loadedCount;
    /**
     * When true, both first-page callbacks ask the model to restore its saved condition.
     */
    private boolean showProgress = false;

    /**
     * Resets every filter to defaults: no hospital, start and end both today, the in-progress
     * status, sorted by operation time, empty name, age and sex, then refills both option lists on
     * the view.
     */
    private void initFilters() {
        model.applyHospitalIds("");

        String today = DateTimeUtils.formatNow("yyyy-MM-dd");
        model.applyStartTime(today);
        view.showStartTime(today);

        String endDate = DateTimeUtils.formatNow("yyyy-MM-dd");
        model.applyEndTime(endDate);
        view.showEndTime(endDate);

        model.applyProcessStatus("进行中");
        model.applyOrderBy("操作时间");
        model.applyRealName("");
        model.applyAge("");
        model.applySex("");
        model.applyRealNameIfDigits("");
        view.showProcessOptions(Arrays.asList(statusNames));
        view.showSortOptions(Arrays.asList(sortNames));

    }

    public void onStatusOptionSelected(int position) {
        // The model reports whether it accepted the status; false only shows an error, with
        // nothing rolled back here.
        boolean processStatus = model.applyProcessStatus(statusNames[position]);
        if (!processStatus)
            view.showStatusError();
    }

    public void onSortOptionSelected(int position) {
        boolean orderBy = model.applyOrderBy(sortNames[position]);
        if (!orderBy)
            view.showSortError();
    }

    private void loadNextPage() {
        model.loadMore(++page, this);
    }

    /**
     * Caps automatic local-hospital reloads: onNoHospital retries up to three times and then
     * stops; nothing in this class resets it.
     */
    private int retryCount = 0;

    @Override
    public void onNoHospital() {
        if (retryCount < 3) {
            model.loadLocalHospitalList(this);
            retryCount++;
        }
    }

    @Override
    public void onPageLoaded(PageEmrInstanceVO emrInstanceVO) {
        // The model also filters today's cases from the page and reports them through
        // onCasesLoaded.
        model.filterTodayCases(emrInstanceVO, this);
        if (showProgress) {
            model.restoreCondition();
        }
        view.hideLoading();
        // A non-empty page replaces the held list and updates paging: page 1 of pageCount 3 gives
        // hasMore true, page 3 of 3 gives false.
        if (emrInstanceVO.getData() != null && emrInstanceVO.getData().size() > 0) {
            page = emrInstanceVO.getPage();
            hasMore = emrInstanceVO.getPageCount() > page;
            loadedCount = emrInstanceVO.getData().size();
            emrInstances = emrInstanceVO.getData();
            view.showContent();
            view.showCases(emrInstances);
        } else {
            // A null or empty data list shows the current filter conditions as an empty result and
            // leaves the held list as it was.
            CondtionInfo info = model.getConditionInfo();
            view.showEmptyResult(info);
        }
    }

    @Override
    public void onPageError(Throwable t) {
        if (showProgress) {
            model.restoreCondition();
        }

        view.hideLoading();
        view.showLoadError(t.getMessage());
    }

    @Override
    public void onMorePageLoaded(PageEmrInstanceVO emrInstanceVO) {
        // The load-more indicator is stopped first, whatever the result.
        view.finishLoadMore();
        if (emrInstanceVO.getData() != null && emrInstanceVO.getData().size() > 0) {
            page = emrInstanceVO.getPage();
            hasMore = emrInstanceVO.getPageCount() > page;
            loadedCount += emrInstanceVO.getData().size();
            List<EmrInstanceBO> data = emrInstanceVO.getData();
            // Appends to the list from the first page, so a more-page result relies on a first
            // page having set emrInstances.
            emrInstances.addAll(data);
            view.showCases(emrInstances);
        } else {
            view.showNoMoreCases();
        }
        // Cleared last so another load-more can start.
        loading = false;
    }

    @Override
    public void onMoreError(Throwable t) {
        view.finishLoadMore();
        view.showLoadMoreError();
        loading = false;
    }

    @Override
    public void onCasesLoaded(List<EmrInstanceBO> instances) {
        view.showNewCases(instances);

    }

    /**
     * 重新获取病例列表
     *
     * @param resetFilters 是否重置查询条件
     */
    public void loadEmrInstances(boolean resetFilters) {
        // Without a network nothing is requested and no loading indicator is shown.
        if (!AppUtils.isNetworkAvailable(FetalMonitorApplication.getInstance())) {
            view.showNetError();
        } else {
            view.showLoading();
            // Filters are reset before the request so the query uses the defaults.
            if (resetFilters)
                initFilters();
            model.getEmrInstanceVo(this);
        }
    }

    @Override
    protected EmrListPresenter createModel() {
        return newModel();
    }

    protected EmrListPresenter newModel() {
        return new EmrListPresenter();
    }

    public void setStartDate(String startDate) {
        model.applyStartTime(startDate);
    }

    public void reloadLocalHospitals() {
        model.loadLocalHospitalList(this);
    }

    public void setKeyword(String keyword) {
        model.applyRealName(keyword);
    }

    public void selectHospital(LocalHospital localHospital) {
        if (localHospital != null) {
            if (localHospital.getId() != null)
                model.applyHospitalIds(localHospital.getId());
        }
    }

    public void selectHospitalId(String hospitalId) {
        if (hospitalId != null) {
            model.applyHospitalIds(hospitalId);
        }
    }

    /**
     * Like loadEmrInstances(false) but without showing the loading indicator.
     */
    public void reloadEmrInstances() {
        if (!AppUtils.isNetworkAvailable(FetalMonitorApplication.getInstance())) {
            view.showNetError();
        } else {
            model.getEmrInstanceVo(this);
        }
    }

    public void setEndDate(String endDate) {
        model.applyEndTime(endDate);
    }

    @Override
    public void onHospitalsLoaded(List<LocalHospitalInfo> localInfos) {
        // The list is rebuilt from scratch on each load.
        if (localHospitals.size() > 0) {
            localHospitals.clear();
        }
        String rootName = null;
        for (LocalHospitalInfo hospitalInfo : localInfos) {
            // An entry with beArea "1" is an area header and is not added itself; its name becomes
            // the area of the hospitals after it until the next header, and hospitals before any
            // header get an empty area.
            if ("1".equals(hospitalInfo.getBeArea())) {
                rootName = hospitalInfo.getName();
            } else {
                LocalHospital hospital = new LocalHospital();
                hospital.setId(hospitalInfo.getId());
                hospital.setName(hospitalInfo.getName());
                hospital.setBelongArea(rootName == null ? "" : rootName);
                localHospitals.add(hospital);
            }
        }
    }

    public void loadMoreIfNeeded() {
        // With more pages, a request starts only if none is running; with none left, the view is
        // told so and the flag is cleared.
        if (hasMore) {
            if (!loading) {
                loading = true;
                loadNextPage();
            }
        } else {
            view.finishLoadMore();
            view.showNoMoreCases();
            loading = false;
        }
    }

    /**
     * Reuses one LocalHospital with id -1, so each call renames the same object that
     * getCustomHospital returns.
     */
    public LocalHospital buildCustomHospital(String name) {
        if (allHospital == null) {
            allHospital = new LocalHospital();
        }
        allHospital.setId("-1");
        allHospital.setName(name);
        allHospital.setBelongArea("");
        return allHospital;
    }

    public LocalHospital findLocalHospitalById(String id) {
        // The id -1 maps to the custom hospital, which is null until buildCustomHospital runs;
        // other non-empty ids are matched against the loaded hospitals ignoring case, else null.
        if (id.equalsIgnoreCase("-1")) {
            return getCustomHospital();
        } else if (!TextUtils.isEmpty(id)) {
            for (LocalHospital hospital : localHospitals) {
                if (hospital.getId().equalsIgnoreCase(id)) {
                    return hospital;
                }
            }
        }
        return null;
    }

    public LocalHospital findLocalHospitalByName(String name) {
        // Returns the first hospital whose name matches ignoring case, or null for an empty name
        // or no match.
        if (!TextUtils.isEmpty(name)) {
            for (LocalHospital hospital : localHospitals) {
                if (hospital.getName().equalsIgnoreCase(name)) {
                    return hospital;
                }
            }
        }
        return null;
    }

    private LocalHospital allHospital;

    public CondtionInfo getCondition() {
        return model.getConditionInfo();
    }

    public LocalHospital getCustomHospital() {
        return allHospital;
    }

    /**
     * Drops the custom hospital and clears the hospital filter in the model.
     */
    public void clearHospital() {
        if (allHospital != null) {
            allHospital = null;
        }
        model.applyHospitalIds("");
    }

    /**
     * Returns a new placeholder whose empty id is the same value initFilters applies for the
     * hospital filter.
     */
    public LocalHospital createNoneHospital() {
        LocalHospital none = new LocalHospital();
        none.setId("");
        none.setName("无");
        none.setBelongArea("");
        return none;
    }
}
