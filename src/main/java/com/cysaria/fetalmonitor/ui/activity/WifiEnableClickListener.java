package com.cysaria.fetalmonitor.ui.activity;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.View;

class WifiEnableClickListener implements View.OnClickListener {
    final MainActivity activity;

    WifiEnableClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WifiManager wifiManager = (WifiManager) this.activity.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is turned on only when it is fully off. The dialog closes either way.
        if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED) {
            wifiManager.setWifiEnabled(true);
        }
        this.activity.netErrorDialog.dismiss();
    }
}
