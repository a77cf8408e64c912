package com.cysaria.fetalmonitor.widget.subsamplingScaleImageView.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Interface for image decoding classes.
 */
public interface ImageDecoder {

    /**
     * Decode an image from a URI.
     *
     * @param context a context for use if necessary.
     * @param uri     image URI.
     * @return the decoded bitmap.
     */
    Bitmap decode(Context context, Uri uri) throws Exception;
}
