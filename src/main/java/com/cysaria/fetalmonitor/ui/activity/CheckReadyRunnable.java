/*
 * Polls every second until both fragments of the main activity report a created view, then sends
 * message 100 to the activity's handler.
 */
package com.cysaria.fetalmonitor.ui.activity;

class CheckReadyRunnable implements Runnable {
    final MainActivity activity;

    CheckReadyRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // While either fragment is still null, the run ends without posting again, so polling
        // stops for good.
        if (this.activity.caseFragment != null && this.activity.userFragment != null) {
            if (this.activity.caseFragment.viewCreated && this.activity.userFragment.viewCreated) {
                this.activity.handler.sendEmptyMessage(100);
            } else {
                this.activity.handler.postDelayed(this, 1000);
            }
        }
    }
}
