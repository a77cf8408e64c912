/*
 * Hands the MoreConditionView's two conditions to its search listener when clicked; the click does
 * nothing while no listener is set.
 */
package com.cysaria.fetalmonitor.widget.custom;

import android.view.View;

/**
 * Searches with the hospital and patient conditions entered.
 */
class OkClickListener implements View.OnClickListener {
    final MoreConditionView view;

    OkClickListener(MoreConditionView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after this object was built is still
        // used.
        if (view.searchListener != null) {
            view.searchListener.onHospitalSelected(view.hospitalItem.getCondition(), view.patientItem.getCondition());
        }
    }
}
