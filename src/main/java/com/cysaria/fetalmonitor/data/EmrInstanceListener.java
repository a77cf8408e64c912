/*
 * Receives EmrInstanceObserver's results: the loaded record, or onFailed on any error.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;

public interface EmrInstanceListener {

    void onLoaded(EmrInstanceBO emrInstanceBO);
    void onFailed();
}
