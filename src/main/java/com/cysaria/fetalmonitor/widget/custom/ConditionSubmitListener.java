package com.cysaria.fetalmonitor.widget.custom;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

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
        InputMethodManager manager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        v.clearFocus();
        return false;
    }
}
