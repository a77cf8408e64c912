package com.cysaria.fetalmonitor.ui.fragment;

import android.net.wifi.WifiManager;
import android.view.View;

/**
 * Network error dialog action. It turns Wi-Fi on only when it is off.
 */
class MainCaseWifiClickListener implements View.OnClickListener {
    final MainCaseFragment fragment;

    MainCaseWifiClickListener(MainCaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        WifiManager wifiManager = (WifiManager) fragment.getActivity().getSystemService("wifi");
        wifiManager.getWifiState();
        // State 1 is WifiManager.WIFI_STATE_DISABLED. Enabling, enabled and unknown states are
        // left alone, and the dialog closes either way.
        if (wifiManager.getWifiState() == 1) {
            wifiManager.setWifiEnabled(true);
        }
        fragment.netErrorDialog.dismiss();
    }
}
