/*
 * Hides the chart activity's loading progress view once the zoomable image has finished loading.
 * Every other image event from the scale view is left empty, so errors and previews change nothing
 * here.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.view.View;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

class ChartImageEventListener implements SubsamplingScaleImageView.OnImageEventListener {
    final ChartActivity activity;

    ChartImageEventListener(ChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageLoaded() {
        // The progress view may not be bound yet, so it is checked for null before it is hidden.
        if (this.activity.loadingProgress != null) {
            this.activity.loadingProgress.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onImageLoadError(Exception e) {
    }

    @Override
    public void onTileLoadError(Exception e) {
    }

    @Override
    public void onPreviewLoadError(Exception e) {
    }

    @Override
    public void onPreviewReleased() {
    }
}
