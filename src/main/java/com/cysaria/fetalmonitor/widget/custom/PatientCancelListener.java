/*
 * Forwards a clear to the MoreConditionView's search listener as onDeptCleared; without a listener
 * the clear is dropped.
 */
package com.cysaria.fetalmonitor.widget.custom;

class PatientCancelListener implements OnClearListener {
    final MoreConditionView view;

    PatientCancelListener(MoreConditionView view) {
        this.view = view;
    }

    @Override
    public void onClear() {
        if (view.searchListener != null) {
            view.searchListener.onDeptCleared();
        }
    }
}
