package com.cysaria.fetalmonitor.widget.custom;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The first editor action listener of a ConditionItem's input; ConditionSubmitListener replaces
 * it.
 */
class ConditionEditorListener implements TextView.OnEditorActionListener {
    final ConditionItem item;

    ConditionEditorListener(ConditionItem item) {
        this.item = item;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }
}
