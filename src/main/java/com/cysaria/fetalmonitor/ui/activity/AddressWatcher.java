/*
 * Text watcher for the address field. Its onTextChanged override has an empty body, so edits to
 * that field trigger no action here.
 */
package com.cysaria.fetalmonitor.ui.activity;

import com.cysaria.fetalmonitor.listener.TextWatcherAdapter;

class AddressWatcher extends TextWatcherAdapter {
    final UserInfoDetailActivity activity;

    AddressWatcher(UserInfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
