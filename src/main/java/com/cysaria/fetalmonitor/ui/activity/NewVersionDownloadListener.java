package com.cysaria.fetalmonitor.ui.activity;

import android.content.DialogInterface;

import com.cysaria.fetalmonitor.presenter.NewVersionPresenter;

class NewVersionDownloadListener implements DialogInterface.OnClickListener {
    final NewVersionDialogActivity activity;
    final String url;

    NewVersionDownloadListener(NewVersionDialogActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    /**
     * Passes the url given at construction. presenter must be an NewVersionPresenter, or the cast
     * throws.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((NewVersionPresenter) this.activity.presenter).installApk(this.url);
    }
}
