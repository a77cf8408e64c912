/*
 * Applies a sort option picked from the drop-down list. The tab shows its header text, the sort
 * adapter marks it, and the presenter records it. The menu then closes before the cases reload.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.cysaria.fetalmonitor.presenter.HospitalListPresenter;
import com.cysaria.fetalmonitor.utils.ReportHeaders;

class MainCaseTabClickListener implements AdapterView.OnItemClickListener {
    final MainCaseFragment fragment;
    MainCaseTabClickListener(MainCaseFragment mainCaseFragment) {
        this.fragment = mainCaseFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes ReportHeaders.HEADERS directly, so the list rows must line up with that
        // array in order and count.
        fragment.dropDownMenu.setTabText(ReportHeaders.HEADERS[position]);
        fragment.sortAdapter.setSelectedPosition(position);
        ((HospitalListPresenter) fragment.presenter).onSortOptionSelected(position);
        fragment.dropDownMenu.closeMenu();
        ((HospitalListPresenter) fragment.presenter).loadEmrInstances(false);
    }
}
