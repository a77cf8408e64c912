/*
 * Keeps a condition item's cancel button in step with the text in its input, and passes the text
 * to the item's text listener.
 */
package com.cysaria.fetalmonitor.widget.custom;

import android.text.TextUtils;

import com.cysaria.fetalmonitor.listener.TextWatcherAdapter;

class TextChangeWatcher extends TextWatcherAdapter {
    final ConditionItem item;
    TextChangeWatcher(ConditionItem item) {
        this.item = item;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is trimmed first, so input of only spaces hides the button, while "  ab " shows
        // it and is passed on as "ab".
        if (TextUtils.isEmpty(s.toString().trim())) {
            item.hideCancelButton();
        } else {
            item.showCancelButton();
        }
        if (item.textChangeListener != null) {
            item.textChangeListener.onTextChange(s.toString().trim());
        }

    }
}
