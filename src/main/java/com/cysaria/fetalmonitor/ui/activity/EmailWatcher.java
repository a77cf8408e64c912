/*
 * Text watcher for the email field. Its onTextChanged override has an empty body, so typing there
 * triggers no action here.
 */
package com.cysaria.fetalmonitor.ui.activity;

import com.cysaria.fetalmonitor.listener.TextWatcherAdapter;

class EmailWatcher extends TextWatcherAdapter {
    final UserInfoDetailActivity activity;

    EmailWatcher(UserInfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
