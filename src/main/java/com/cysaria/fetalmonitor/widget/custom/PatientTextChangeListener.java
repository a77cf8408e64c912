/*
 * Passes every text change straight to the MoreConditionView's search listener as
 * onDeptFilterChanged; nothing happens while none is set.
 */
package com.cysaria.fetalmonitor.widget.custom;

class PatientTextChangeListener implements OnTextChangeListener {
    final MoreConditionView view;

    PatientTextChangeListener(MoreConditionView view) {
        this.view = view;
    }

    @Override
    public void onTextChange(String s) {
        if (view.searchListener != null) {
            view.searchListener.onDeptFilterChanged(s);
        }
    }
}
