/*
 * Receives the outcome of FhrBitmapRepository.decodeFhrBitmap: a path on success, or a throwable
 * on failure.
 */
package com.cysaria.fetalmonitor.data;

public interface FhrBitmapCallback {
    void onSuccess(String path);

    void onError(Throwable throwable);
}
