package com.cysaria.fetalmonitor.data;

import io.reactivex.j;

public class FhrBitmapRepository extends BasePresenter {

    private io.reactivex.f.c<String> createFhrObserver(FhrBitmapCallback callback) {
        return new FhrBitmapObserver(this, callback);
    }

    private j<String> createDecodeObservable(String base64Data, String filename) {
        return j.create(new FhrBitmapEmitter(this, base64Data, filename));
    }

    /**
     * The subscription is handed to compositeDisposable. The callback receives either a non-empty
     * image path or an error.
     */
    public void decodeFhrBitmap(String base64Data, String filename, FhrBitmapCallback callback) {
        compositeDisposable.a(createDecodeObservable(base64Data, filename).subscribeOn(io.reactivex.h.a.b())
                .observeOn(io.reactivex.a.b.a.a())
                .subscribeWith(createFhrObserver(callback)));
    }

}
