/*
 * Forwards the tab host's tab changes to the host's page listener as a page number.
 */
package com.cysaria.fetalmonitor.widget.custom;

import android.widget.TabHost;

class TabSelectionListener implements TabHost.OnTabChangeListener {
    final MaterialTabHost host;

    TabSelectionListener(MaterialTabHost host) {
        this.host = host;
    }

    @Override
    public void onTabChanged(String tabId) {


        if (host.tabChangeListener != null) {
            // Tab ids must be decimal integer strings, such as "2" for page 2; anything else
            // throws NumberFormatException.
            host.tabChangeListener.selectPage(Integer.valueOf(tabId));
        }

    }
}
