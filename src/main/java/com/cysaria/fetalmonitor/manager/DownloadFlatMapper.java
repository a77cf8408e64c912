/*
 * Maps each package URL to an Observable that downloads it with FileDownloader into the given
 * file. The byte count passed in lets that downloader skip the transfer when it matches the
 * response length. UpgradeManager applies it through concatMap.
 */
package com.cysaria.fetalmonitor.manager;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class DownloadFlatMapper implements Function<String, ObservableSource<Integer>> {
    final UpgradeManager manager;
    final long contentLength;
    final File file;
    DownloadFlatMapper(UpgradeManager manager, long contentLength, File file) {
        this.manager = manager;
        this.contentLength = contentLength;
        this.file = file;
    }

    public ObservableSource<Integer> createDownloadObservable(String url) throws Exception {
        return Observable.create(new FileDownloader(this, url));
    }

    @Override
    public ObservableSource<Integer> apply(String url) throws Exception {
        return createDownloadObservable(url);
    }
}
