package com.cysaria.fetalmonitor.widget.subsamplingScaleImageView.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

/**
 * Interface for region decoding classes.
 */
public interface ImageRegionDecoder {

    /**
     * Initialise the decoder.
     *
     * @param context  a context for use if necessary.
     * @param uri      image URI.
     * @return         the dimensions of the image.
     */
    Point init(Context context, Uri uri) throws Exception;

    /**
     * Decode a region of the image with the given sample size.
     *
     * @param sRect      the region to decode.
     * @param sampleSize the sample size to decode at.
     * @return the decoded bitmap.
     */
    Bitmap decodeRegion(Rect sRect, int sampleSize);

    /**
     * Whether the decoder is ready for use.
     *
     * @return true if the class is initialised and ready to decode regions.
     */
    boolean isReady();


    /**
     * Clean up references held by the decoder.
     */
    void recycle();

}
