/*
 * Click handler for a condition item's clear control: it empties the item's input and then tells
 * the item's clear listener, but does nothing unless both exist.
 */
package com.cysaria.fetalmonitor.widget.custom;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
    final ConditionItem item;

    ClearClickListener(ConditionItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item.conditionInput != null && item.cancelListener != null) {
            // The text is emptied before onClear runs, so the listener already sees an empty
            // input.
            item.conditionInput.setText("");
            item.cancelListener.onClear();
        }
    }
}
