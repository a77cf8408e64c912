/*
 * Closes the search drop-down on a tab click unless pendingLoad is set, which happens when the
 * start date picker is cancelled.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.view.View;

class SearchTabClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchTabClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!this.activity.pendingLoad) {
            this.activity.dropDownMenu.closeMenu();
        }
    }
}
