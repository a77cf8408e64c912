/*
 * Gives empty defaults for unselect and reselect, so subclasses only need to implement tab
 * selection.
 */
package com.cysaria.fetalmonitor.listener;

import com.cysaria.fetalmonitor.widget.bottomnavigation.OnTabSelectedListener;

public abstract  class BottomNavigationListenerAdapter implements OnTabSelectedListener {

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }
}
