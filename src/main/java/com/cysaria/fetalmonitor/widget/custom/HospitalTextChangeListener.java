/*
 * Forwards each text it receives to MoreConditionView's search listener as
 * onHospitalFilterChanged, ignoring it while no listener is set.
 */
package com.cysaria.fetalmonitor.widget.custom;

class HospitalTextChangeListener implements OnTextChangeListener {
    final MoreConditionView view;

    HospitalTextChangeListener(MoreConditionView view) {
        this.view = view;
    }

    @Override
    public void onTextChange(String s) {
        if (view.searchListener != null) {
            view.searchListener.onHospitalFilterChanged(s);
        }
    }
}
