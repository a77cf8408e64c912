/*
 * Loads EMR search results for one hospital or one name and pages through them. refresh reads the
 * search type from the view, clears the list, optionally applies the default query, resets the
 * model's paging and starts a first load. onLoaded then replaces the list with the first page.
 * After that, onScrolledToEnd requests further pages one at a time, guarded by loading, and
 * onPageLoaded appends them. pageNumber and hasNextPage come from each response, so the next
 * request asks for the page after the last one returned.
 */
package com.cysaria.fetalmonitor.presenter;

import android.text.TextUtils;

import com.cysaria.fetalmonitor.bean.LocalHospital;
import com.cysaria.fetalmonitor.mvp.data.BaseModel;
import com.cysaria.fetalmonitor.data.LoadCallback;
import com.cysaria.fetalmonitor.data.PageCallback;
import com.cysaria.fetalmonitor.data.PagedEmrPresenter;
import com.cysaria.fetalmonitor.mvp.view.SearchView;
import com.cysaria.fetalmonitor.utils.DateTimeUtils;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;
import com.cysaria.ksoap.client.fem.entity.PageEmrInstanceVO;

import java.util.ArrayList;
import java.util.List;

public class EmrListPresenter extends BasePresenter implements PageCallback, LoadCallback {

    @Override
    protected BaseModel createModel() {
        return newModel();
    }

    protected PagedEmrPresenter newModel() {
        return new PagedEmrPresenter();
    }

    /**
     * Takes the start date from the view and sets the end date to today, formatted as yyyy-MM-dd.
     * The status filter is set to "全部".
     */
    private void loadDefaultQuery() {
        String defaultStartDate = ((SearchView) view).getStartTime();
        ((PagedEmrPresenter) model).setStartTime(defaultStartDate);
        ((SearchView) view).setSelectedDate(defaultStartDate);
        ((PagedEmrPresenter) model).setEndTime(DateTimeUtils.formatNow("yyyy-MM-dd"));
        ((PagedEmrPresenter) model).applyProcessStatus("全部");
    }

    private void loadNextPage() {
        // Incremented before the request. For example, after page 2 was returned, the call asks
        // for page 3.
        pageNumber++;
        ((PagedEmrPresenter) model).loadPage(pageNumber, this);
    }

    public void searchByHospital(String hospitalId) {
        ((SearchView) view).showLoading();
        ((PagedEmrPresenter) model).loadRecords(hospitalId, null, this);
    }

    public void searchByName(String name) {
        ((SearchView) view).showLoading();
        ((PagedEmrPresenter) model).loadRecords(null, name, this);
    }

    public void refresh(boolean applyDefault) {
        int searchType = ((SearchView) view).getIntentType();
        // Type -1 shows the empty view before anything is cleared. Type 0 searches by the
        // LocalHospital passed as serializable data, and type 1 by the keyword. Any other value
        // clears and resets but loads nothing.
        if (searchType == -1) {
            ((SearchView) view).showEmptyView();
            return;
        }

        if (emrInstances.size() > 0) {
            emrInstances.clear();
        }

        if (applyDefault) {
            loadDefaultQuery();
        }

        ((PagedEmrPresenter) model).resetPage();

        switch (searchType) {
            case 0:
                // Missing data, or data that is not a LocalHospital, shows the empty view instead
                // of a search.
                if (((SearchView) view).getSerializableData() == null
                        || !(((SearchView) view).getSerializableData() instanceof LocalHospital)) {
                    ((SearchView) view).showEmptyView();
                    return;
                }

                LocalHospital hospital = (LocalHospital) ((SearchView) view).getSerializableData();
                String hospitalName = hospital.getName();
                ((SearchView) view).setTitleText(hospitalName);
                searchByHospital(hospital.getId());
                break;
            case 1:
                String searchName = ((SearchView) view).getSearchKeyword();
                if (TextUtils.isEmpty(searchName)) {
                    ((SearchView) view).showEmptyView();
                    return;
                }

                ((SearchView) view).setTitleText(searchName);
                searchByName(searchName);
                break;
        }
    }

    /**
     * Stays false until a response reports more pages than the current one.
     */
    private boolean hasNextPage = false;
    /**
     * Set by onScrolledToEnd and cleared by onPageLoaded. This way, scrolling again while a page
     * is loading sends no second request.
     */
    private boolean loading = false;
    private int pageNumber;
    private List<EmrInstanceBO> emrInstances = new ArrayList<>();

    @Override
    public void onLoaded(PageEmrInstanceVO vo) {
        ((SearchView) view).showContent();
        // The first page replaces the whole list. hasNextPage holds while the page count exceeds
        // the current page, e.g. page 1 of 3 gives true and page 3 of 3 gives false.
        // A page without data leaves an empty list, which refresh can clear.
        emrInstances = vo.getData() != null ? vo.getData() : new ArrayList<EmrInstanceBO>();

        if (emrInstances.size() > 0) {
            pageNumber = vo.getPage();
            hasNextPage = vo.getPageCount() > pageNumber;
            ((SearchView) view).showResults(emrInstances);
        } else {
            ((SearchView) view).showEmptyView();
        }
    }

    @Override
    public void onPageLoaded(PageEmrInstanceVO vo) {
        ((SearchView) view).finishLoadMore();
        // An empty page keeps pageNumber and hasNextPage and shows no-more-data. In both cases
        // loading is cleared afterwards.
        if (vo.getData() != null && vo.getData().size() > 0) {
            pageNumber = vo.getPage();
            hasNextPage = vo.getPageCount() > pageNumber;

            List<EmrInstanceBO> instances = vo.getData();
            emrInstances.addAll(instances);
            ((SearchView) view).showResults(emrInstances);
        } else {
            ((SearchView) view).showNoMoreData();
        }

        loading = false;
    }

    @Override
    public void onPageFailed(Throwable throwable) {

    }

    public void onScrolledToEnd() {
        // With no next page, the load-more indicator is ended at once and no request is made.
        if (hasNextPage) {
            if (!loading) {
                loading = true;
                loadNextPage();
            }
        } else {
            ((SearchView) view).finishLoadMore();
            ((SearchView) view).showNoMoreData();
            loading = false;
        }
    }

    /**
     * A failed first load shows the empty view. The list stays as refresh left it.
     */
    @Override
    public void onLoadFailed(Throwable throwable) {
        ((SearchView) view).showEmptyView();
    }

}
