/*
 * Two callbacks: one receives an FEMUpdInfo result, the other the Throwable of a failure.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.ksoap.client.fem.entity.FEMUpdInfo;

public interface UploadCallback {
    void onUploaded(FEMUpdInfo updInfo);

    void onUploadFailed(Throwable th);
}
