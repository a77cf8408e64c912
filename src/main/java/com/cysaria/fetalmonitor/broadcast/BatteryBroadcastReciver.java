/*
 * Receives broadcasts and ignores them, because onReceive has an empty body.
 */
package com.cysaria.fetalmonitor.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BatteryBroadcastReciver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
