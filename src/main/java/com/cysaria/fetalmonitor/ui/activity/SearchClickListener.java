/*
 * Click listener that closes the search activity's drop-down menu, but only while the activity's
 * hasMore flag is false.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.hasMore) {
            activity.dropDownMenu.close();
        }
    }
}
