/*
 * Text watcher for the certificate-number field. Its onTextChanged override has an empty body, so
 * edits there trigger no action here.
 */
package com.cysaria.fetalmonitor.ui.activity;

import com.cysaria.fetalmonitor.listener.TextWatcherAdapter;

class CertificateNumberWatcher extends TextWatcherAdapter {
    final UserInfoDetailActivity activity;

    CertificateNumberWatcher(UserInfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
