/*
 * Picasso callback for the report sheet's signature image. An error sets the fragment's signFailed
 * flag, which onMessageHandle reads, and a success leaves it unchanged.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import com.squareup.picasso.Callback;

class ReportTableImageCallback implements Callback {
    final ReportTableFragment fragment;

    ReportTableImageCallback(ReportTableFragment reportTableFragment) {
        this.fragment = reportTableFragment;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError() {
        fragment.signFailed = true;
    }
}
