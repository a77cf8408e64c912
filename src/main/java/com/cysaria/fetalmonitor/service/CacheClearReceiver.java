/*
 * BroadcastReceiver that, on each broadcast it gets, asks its owning CacheClearService to check
 * and trim the chart cache.
 */
package com.cysaria.fetalmonitor.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Descriptions: 收到广播时触发缓存检测的receiver
 */

class CacheClearReceiver extends BroadcastReceiver {

    final CacheClearService service;

    CacheClearReceiver(CacheClearService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // onReceive runs on the main thread, so the size check and deletion run there too.
        service.clearCacheIfNeeded();
    }
}
