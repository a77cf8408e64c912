/*
 * Forwards a clear to MoreConditionView's search listener as onHospitalCleared, ignoring it while
 * no listener is set.
 */
package com.cysaria.fetalmonitor.widget.custom;

class HospitalCancelListener implements OnClearListener {
    final MoreConditionView view;

    HospitalCancelListener(MoreConditionView view) {
        this.view = view;
    }

    @Override
    public void onClear() {
        if (view.searchListener != null) {
            view.searchListener.onHospitalCleared();
        }
    }
}
