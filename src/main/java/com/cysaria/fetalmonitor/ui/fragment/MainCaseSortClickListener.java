/*
 * Applies a status option picked from the drop-down list. The tab shows its name, the process
 * adapter marks it, and the presenter records it. The menu then closes before the case list
 * reloads.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.cysaria.fetalmonitor.presenter.HospitalListPresenter;
import com.cysaria.fetalmonitor.utils.StatusFilters;

class MainCaseSortClickListener implements AdapterView.OnItemClickListener {
    final MainCaseFragment fragment;
    MainCaseSortClickListener(MainCaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes StatusFilters.STATUS_NAMES directly, so the list rows must match that
        // array in order and length.
        fragment.dropDownMenu.setTabText(StatusFilters.STATUS_NAMES[position]);
        fragment.processAdapter.setSelectedPosition(position);
        ((HospitalListPresenter) fragment.presenter).onStatusOptionSelected(position);
        fragment.dropDownMenu.closeMenu();
        ((HospitalListPresenter) fragment.presenter).loadEmrInstances(false);
    }
}
