/*
 * Fetches a package over HTTP with the shared OkHttp client and streams it into the target file,
 * emitting sizes in KiB. The first value is the response length and later values are the running
 * total written; DownloadProgressSubscriber splits these into total size and progress. When the
 * response length equals the mapper's stored byte count, the body is not read and the stream just
 * completes. Exceptions thrown here reach onError through Observable.create.
 */
package com.cysaria.fetalmonitor.manager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.cysaria.fetalmonitor.retrofit.HttpClientProvider;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

class FileDownloader implements ObservableOnSubscribe<Integer> {
    final DownloadFlatMapper mapper;
    final String url;
    FileDownloader(DownloadFlatMapper mapper, String url) {
        this.mapper = mapper;
        this.url = url;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> subscriber) throws Exception {
        Request request = new Request.Builder()
                .url(url)
                .build();
        // execute blocks, so this relies on the subscription running off the main thread, which
        // UpgradeManager arranges with the io scheduler.
        Response response = HttpClientProvider.getClient().newCall(request).execute();
        ResponseBody body = response.body();
        // An error status's body is not the package
        if (!response.isSuccessful()) {
            body.close();
            subscriber.onError(new IOException("download failed, HTTP status " + response.code()));
            return;
        }

        final long contentLength = body.contentLength();
        if (mapper.contentLength != contentLength) {
            // Uses integer division: a length of 2,500,000 bytes gives 2441, and an unknown length
            // of -1 gives 0.
            subscriber.onNext((int) (contentLength / 1024));
            InputStream is = body.byteStream();
            byte[] buff = new byte[1024 * 4];
            int len;
            int readLength = 0;
            // The streams and the body are closed even when a read or write fails
            try (FileOutputStream fos = new FileOutputStream(mapper.file)) {
                while ((len = is.read(buff)) != -1) {
                    fos.write(buff, 0, len);
                    readLength += len;
                    int progress = readLength / 1024;
                    subscriber.onNext(progress);
                    fos.flush();
                }
            } finally {
                is.close();
                body.close();
            }
            subscriber.onComplete();
        } else {
            body.close();
            subscriber.onComplete();
        }
    }
}
