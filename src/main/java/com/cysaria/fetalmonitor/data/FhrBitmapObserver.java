/*
 * Delivers the result of the chart-rendering stream to an FhrBitmapCallback on the main thread, so
 * every outcome becomes either onSuccess or onError.
 */
package com.cysaria.fetalmonitor.data;

import android.text.TextUtils;

class FhrBitmapObserver extends io.reactivex.observers.DisposableObserver<String> {

    final FhrBitmapRepository repository;
    final FhrBitmapCallback callback;

     FhrBitmapObserver(FhrBitmapRepository repository, FhrBitmapCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    /**
     * An empty or null path counts as a failure. The emitter sends "" when rendering yields no
     * file, so that case ends as an error.
     */
    public void dispatchResult(String path) {
        if (!TextUtils.isEmpty(path)) {
            callback.onSuccess(path);
        } else {
            callback.onError(new Throwable("create fhrBitmap fail"));
        }
    }

    @Override
    public void onNext(String path) {
        dispatchResult(path);
    }

    @Override
    public void onError(Throwable throwable) {
        // The stack trace is printed and the same throwable is then passed to the caller
        // unchanged.
        throwable.printStackTrace();
        callback.onError(throwable);
    }

    @Override
    public void onComplete() {
    }
}
