/*
 * Switches the main screen between its two fragments when a bottom tab is selected. Tab 0 shows
 * the case fragment, with the title bar's conditions and the more-condition icon. Tab 1 shows the
 * user fragment, with conditions hidden and a settings icon.
 */
package com.cysaria.fetalmonitor.ui.activity;

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.listener.BottomNavigationListenerAdapter;

class MainTabSwitchListener extends BottomNavigationListenerAdapter {
    final MainActivity activity;

    MainTabSwitchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int index) {
        // Both fragments must exist, otherwise the selection is ignored, as is any index other
        // than 0 or 1. commitAllowingStateLoss lets the switch go through even after state has
        // been saved, and the change may then be lost on restore.
        if (index == 0 && this.activity.caseFragment != null && this.activity.userFragment != null) {
            this.activity.getSupportFragmentManager().beginTransaction().show(this.activity.caseFragment).hide(this.activity.userFragment).commitAllowingStateLoss();
            this.activity.titleBar.showConditions();
            this.activity.titleBar.setRightImageResource(R.drawable.ic_more_condition);
        } else if (index == 1 && this.activity.caseFragment != null && this.activity.userFragment != null) {
            this.activity.getSupportFragmentManager().beginTransaction().show(this.activity.userFragment).hide(this.activity.caseFragment).commitAllowingStateLoss();
            this.activity.titleBar.hideConditions();
            this.activity.titleBar.setRightImageResource(R.drawable.ic_setting);
        }
    }
}
