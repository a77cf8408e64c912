/*
 * Text watcher for the current-password field. Its onTextChanged override has an empty body, so
 * edits trigger no action here.
 */
package com.cysaria.fetalmonitor.ui.activity;

import com.cysaria.fetalmonitor.listener.TextWatcherAdapter;

class PasswordPreWatcher extends TextWatcherAdapter {
    final UserInfoDetailActivity activity;

    PasswordPreWatcher(UserInfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
