/*
 * Text watcher for the mobile-phone field. Its onTextChanged override has an empty body, so edits
 * trigger no action here.
 */
package com.cysaria.fetalmonitor.ui.activity;

import com.cysaria.fetalmonitor.listener.TextWatcherAdapter;

class MobilePhoneWatcher extends TextWatcherAdapter {
    final UserInfoDetailActivity activity;

    MobilePhoneWatcher(UserInfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
