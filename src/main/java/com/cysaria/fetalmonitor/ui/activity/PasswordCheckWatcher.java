/*
 * Text watcher for the password-confirmation field. Its onTextChanged override has an empty body,
 * so typing there triggers no action here.
 */
package com.cysaria.fetalmonitor.ui.activity;

import com.cysaria.fetalmonitor.listener.TextWatcherAdapter;

class PasswordCheckWatcher extends TextWatcherAdapter {
    final UserInfoDetailActivity activity;

    PasswordCheckWatcher(UserInfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
