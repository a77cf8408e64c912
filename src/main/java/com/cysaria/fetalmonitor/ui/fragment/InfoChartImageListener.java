/*
 * Reacts to image view events for the chart fragment. A loaded image hides the loading indicator,
 * a failed full image load schedules a retry, and all other events are ignored.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import android.os.Message;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

class InfoChartImageListener implements SubsamplingScaleImageView.OnImageEventListener {
    final InfoChartFragment fragment;

    InfoChartImageListener(InfoChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onImageLoaded() {
        fragment.hideLoading();
    }

    @Override
    public void onPreviewLoadError(Exception e) {

    }

    @Override
    public void onImageLoadError(Exception e) {
        // An empty message is enough because InfoChartHandler ignores message content; the 1000 ms
        // delay makes this a retry one second later.
        fragment.handler.sendMessageDelayed(Message.obtain(), 1000L);
    }

    @Override
    public void onTileLoadError(Exception e) {

    }

    @Override
    public void onPreviewReleased() {

    }
}
