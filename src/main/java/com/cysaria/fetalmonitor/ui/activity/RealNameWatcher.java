/*
 * Text watcher for the real-name field. Its onTextChanged override has an empty body, so edits
 * trigger no action here.
 */
package com.cysaria.fetalmonitor.ui.activity;

import com.cysaria.fetalmonitor.listener.TextWatcherAdapter;

class RealNameWatcher extends TextWatcherAdapter {
    final UserInfoDetailActivity activity;

    RealNameWatcher(UserInfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
