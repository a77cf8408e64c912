/*
 * Entry point for rendering a fetal heart rate chart. It builds an FhrBitmapEmitter stream and an
 * FhrBitmapObserver, then wires the decoding onto the io scheduler and the callback onto the
 * Android main thread.
 */
package com.cysaria.fetalmonitor.data;

import io.reactivex.Observable;

public class FhrBitmapRepository extends BasePresenter {

    private io.reactivex.observers.DisposableObserver<String> createFhrObserver(FhrBitmapCallback callback) {
        return new FhrBitmapObserver(this, callback);
    }

    private Observable<String> createDecodeObservable(String base64Data, String filename) {
        return Observable.create(new FhrBitmapEmitter(this, base64Data, filename));
    }

    public void decodeFhrBitmap(String base64Data, String filename, FhrBitmapCallback callback) {
        // The subscription is added to the inherited compositeDisposable so it can be disposed
        // together with the presenter's other work. The callback must not be called after that
        // disposal.
        compositeDisposable.add(createDecodeObservable(base64Data, filename).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(createFhrObserver(callback)));
    }

}
