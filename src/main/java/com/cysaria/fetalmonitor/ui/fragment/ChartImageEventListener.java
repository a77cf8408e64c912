/*
 * Hides the report chart fragment's loading bar once the full chart image has loaded. All other
 * image events, including errors, do nothing, so the bar keeps its current state.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import android.view.View;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

class ChartImageEventListener implements SubsamplingScaleImageView.OnImageEventListener
{
    private final ReportChartFragment fragment;

    ChartImageEventListener(ReportChartFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onReady()
    {
    }

    @Override
    public void onImageLoaded()
    {
        // The bar field may be null, so it is checked before use.
        if (fragment.loadingBar != null)
        {
            fragment.loadingBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPreviewLoadError(Exception e)
    {

    }

    @Override
    public void onImageLoadError(Exception e)
    {

    }

    @Override
    public void onTileLoadError(Exception e)
    {

    }

    @Override
    public void onPreviewReleased()
    {

    }
}
