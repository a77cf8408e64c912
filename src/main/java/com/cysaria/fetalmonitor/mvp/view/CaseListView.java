/*
 * Callbacks for the case list screen: time range and option pickers, loading and content states,
 * and the cases or an empty result with its query conditions. They also cover paging through
 * load-more, no-more, new cases and errors.
 */
package com.cysaria.fetalmonitor.mvp.view;

import com.cysaria.ksoap.client.fem.entity.CondtionInfo;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;
import java.util.List;

public interface CaseListView extends BaseView {
    void showStartTime(String time);

    void showEndTime(String time);

    void showProcessOptions(List<String> options);

    void showSortOptions(List<String> options);

    void showStatusError();

    void showSortError();

    void showLoading();

    void hideLoading();

    void showContent();

    void showCases(List<EmrInstanceBO> listCases);

    void showEmptyResult(CondtionInfo info);

    void showLoadError(String error);

    void finishLoadMore();

    void showNoMoreCases();

    void showLoadMoreError();

    void showNewCases(List<EmrInstanceBO> newCases);

    void showNetError();
}
