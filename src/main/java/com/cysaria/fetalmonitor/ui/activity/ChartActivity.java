/*
 * Shows a chart image from a file path passed in the Intent, in a zoomable view with a back button
 * in the title bar. onCreate sets the layout, finds the views, binds the back button and then
 * loads the image. When no path is given, it falls back to a built-in failure picture.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.widget.custom.NormalTitleBar;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class ChartActivity extends SwipeBackActivity implements View.OnClickListener {

    private NormalTitleBar titleBar;
    ProgressBar loadingProgress;
    private SubsamplingScaleImageView imageView;

    private void initViews() {
        this.titleBar = (NormalTitleBar) this.findViewById(R.id.title_bar_chart);
        this.loadingProgress = (ProgressBar) this.findViewById(R.id.pb_loading_bitmap);
        this.imageView = (SubsamplingScaleImageView) this.findViewById(R.id.ssiv_chart);
        // Zoom is capped at three times, and the screen stays on while the view is shown.
        this.imageView.setMaxScale(3.0f);
        this.imageView.setKeepScreenOn(true);
        this.imageView.setOnImageEventListener(new ChartImageEventListener(this));
    }

    private void bindListeners() {
        this.titleBar.setLeftLayoutClickListener(this);
    }

    private void loadImage() {
        String path = this.getIntent().getStringExtra("intent_file_path");
        // A null or empty path shows the failure drawable with zoom turned off, so it cannot be
        // scaled.
        if (TextUtils.isEmpty(path)) {
            this.imageView.setImage(ImageSource.resource(R.drawable.ic_loading_bitmap_fail));
            this.imageView.setZoomEnabled(false);
        } else {
            this.imageView.setImage(ImageSource.uri(path));
            // Requests scale 0 centred on the image's top-left corner as the starting view.
            this.imageView.setScaleAndCenter(0, new PointF(0, 0));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_left:
                this.onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_chart);
        this.initViews();
        this.bindListeners();
        this.loadImage();
    }
}
