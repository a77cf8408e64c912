package com.cysaria.fetalmonitor.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Gives empty defaults for before and after text changes, so subclasses only need to implement
 * onTextChanged.
 */
public abstract class TextWatcherAdapter implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
