/*
 * Turns compressed Base64 data into chart XML and renders it into an image file, emitting the
 * resulting path. It runs on the io scheduler inside FhrBitmapRepository and sends one value, or
 * an error, to FhrBitmapObserver.
 */
package com.cysaria.fetalmonitor.data;

import android.text.TextUtils;

import com.cysaria.fetalmonitor.chart.FetalChartRenderer;
import com.cysaria.fetalmonitor.utils.Base64ZipUtil;
import com.cysaria.fetalmonitor.utils.FileUtils;
import com.cysaria.fetalmonitor.utils.StoragePaths;

import java.io.FileOutputStream;

class FhrBitmapEmitter implements io.reactivex.ObservableOnSubscribe<String> {
    final FhrBitmapRepository repository;
    final String base64Data;
    final String filename;

     FhrBitmapEmitter(FhrBitmapRepository repository, String base64Data, String filename) {

        this.repository = repository;
        this.base64Data = base64Data;
        this.filename = filename;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<String> e) throws Exception {
        // Decodes the Base64 text and decompresses it into XML.
        String xmlData = Base64ZipUtil.decompressBase64(base64Data);
        // Writes a copy of the decoded XML to test.xml under ROOT_DIR before the empty check.
        // Every call overwrites that same file.
        FileOutputStream fileOutputStream = new FileOutputStream(FileUtils.createFile(StoragePaths.ROOT_DIR + "test.xml"));
        fileOutputStream.write(xmlData.getBytes());
        fileOutputStream.close();
        // Empty XML becomes an onError carrying "decoderBase64 fail", which the observer passes
        // straight to the callback.
        if (TextUtils.isEmpty(xmlData)) {
            e.onError(new Exception("decoderBase64 fail"));
        } else {

            // The renderer parses the XML, draws the chart under the given filename and returns
            // the saved image path.
            String path = FetalChartRenderer.getInstance().generateChart(xmlData, filename);//解析xml 及生成图片
            if (!TextUtils.isEmpty(path)) {
                e.onNext(path);
            } else {
                // A null or empty path is emitted as "", which FhrBitmapObserver turns into an
                // onError call on the callback.
                e.onNext("");
            }
        }
    }
}
