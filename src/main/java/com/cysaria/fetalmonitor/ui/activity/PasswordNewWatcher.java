/*
 * Text watcher for the new-password field. Its onTextChanged override has an empty body, so edits
 * trigger no action here.
 */
package com.cysaria.fetalmonitor.ui.activity;

import com.cysaria.fetalmonitor.listener.TextWatcherAdapter;

class PasswordNewWatcher extends TextWatcherAdapter {
    final UserInfoDetailActivity activity;

    PasswordNewWatcher(UserInfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
