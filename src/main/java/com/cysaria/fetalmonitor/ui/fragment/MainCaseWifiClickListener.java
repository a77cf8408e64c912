/*
 * Handles the wifi action of the network error dialog. If wifi is fully disabled it asks
 * WifiManager to enable it, then it dismisses the dialog.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.View;

class MainCaseWifiClickListener implements View.OnClickListener {
    final MainCaseFragment fragment;

    MainCaseWifiClickListener(MainCaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The service is fetched through getActivity on each click, so the fragment must be
        // attached when the click arrives.
        WifiManager wifiManager = (WifiManager) fragment.getActivity().getSystemService(Context.WIFI_SERVICE);
        // Enabling, enabled and unknown states are left alone, and the dialog closes either way.
        if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED) {
            wifiManager.setWifiEnabled(true);
        }
        fragment.netErrorDialog.dismiss();
    }
}
