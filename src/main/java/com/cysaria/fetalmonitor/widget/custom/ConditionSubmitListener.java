package com.cysaria.fetalmonitor.widget.custom;

import android.view.KeyEvent;
import android.widget.TextView;

import com.cysaria.fetalmonitor.utils.KeyboardUtils;

/**
 * On the keyboard's action key, ends the editing of a ConditionItem's input and hides the
 * keyboard.
 */
class ConditionSubmitListener implements TextView.OnEditorActionListener {
    final ConditionItem item;

    ConditionSubmitListener(ConditionItem item) {
        this.item = item;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        KeyboardUtils.hideKeyboard(v);
        v.clearFocus();
        return false;
    }
}
