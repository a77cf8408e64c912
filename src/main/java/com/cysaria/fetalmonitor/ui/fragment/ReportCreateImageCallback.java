/*
 * Picasso callback that records a failed image load by setting signImageFailed on the fragment.
 * Successful loads change nothing, and this class never resets the flag.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import com.squareup.picasso.Callback;

class ReportCreateImageCallback implements Callback {
    final ReportCreateFragment fragment;

    ReportCreateImageCallback(ReportCreateFragment reportCreateFragment) {
        this.fragment = reportCreateFragment;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError() {
        fragment.signImageFailed = true;
    }
}
