/*
 * Callbacks for a list screen: the view supplies its info type, and the presenter sets the title
 * and state text, hands over the adapter and item click listener, and opens the chosen case.
 */
package com.cysaria.fetalmonitor.mvp.view;

import android.widget.AdapterView;
import android.widget.BaseAdapter;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;

public interface ListScreenView extends BaseView {
    int getInfoType();

    void redirectToSplashIfNeeded();

    void setTitleText(String title);

    void showStateText(String stateTextStr);

    void openCase(EmrInstanceBO emrInstanceBO);

    void hideLoading();

    void showList(BaseAdapter adapter);

    void setListViewItemClickListener(AdapterView.OnItemClickListener itemClickListener);

    void showTransferHint();

    void showLoading();

    void showNetworkError();

    void applyListStyle();
}
