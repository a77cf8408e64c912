/*
 * Gives focus to a condition item's input when the view is clicked.
 */
package com.cysaria.fetalmonitor.widget.custom;

import android.view.View;

class FocusOnClickListener implements View.OnClickListener {
    final ConditionItem item;

    FocusOnClickListener(ConditionItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The focusable flags are set first because requestFocus has no effect on a view that
        // cannot take focus.
        item.conditionInput.setFocusable(true);
        item.conditionInput.setFocusableInTouchMode(true);
        item.conditionInput.requestFocus();
    }
}
