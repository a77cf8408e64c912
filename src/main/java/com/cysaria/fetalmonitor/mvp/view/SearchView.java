/*
 * Callbacks for a search screen: the view supplies the start time, intent type, passed data and
 * keyword, and a presenter shows results, the end of paging, and empty and error states.
 */
package com.cysaria.fetalmonitor.mvp.view;

import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;
import java.io.Serializable;
import java.util.List;

public interface SearchView extends BaseView {
    String getStartTime();

    void setSelectedDate(String selectedDate);

    void showLoading();

    int getIntentType();

    void showEmptyView();

    Serializable getSerializableData();

    void setTitleText(String text);

    String getSearchKeyword();

    void showContent();

    void showResults(List<EmrInstanceBO> data);

    void finishLoadMore();

    void showNoMoreData();

    void showError();
}
