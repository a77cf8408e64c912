/*
 * Turns every delivered message, whatever its content, into a loadChart call on the fragment. The
 * fragment is held only weakly, so pending messages do not keep it from being collected.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class InfoChartHandler extends Handler {
    private WeakReference<InfoChartFragment> fragmentRef;

    public InfoChartHandler(InfoChartFragment infoChartFragment) {
        this.fragmentRef = new WeakReference<>(infoChartFragment);
    }

    @Override
    public void handleMessage(Message msg) {
        InfoChartFragment fragment = this.fragmentRef.get();
        if (fragment != null) {
            fragment.loadChart();
        }
    }
}
