/*
 * Handles a pick in the status drop-down. The clicked position indexes StatusFilters.STATUS_NAMES
 * for the tab label and is stored as the adapter's selected position, then the menu closes.
 * Positions must stay within that array.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.cysaria.fetalmonitor.utils.StatusFilters;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.dropDownMenu.setTabText(StatusFilters.STATUS_NAMES[position]);
        activity.menuAdapter.setSelectedPosition(position);
        activity.dropDownMenu.close();
    }
}
