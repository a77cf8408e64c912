/*
 * Closes the list activity's transfer dialog and clears the field, but only while it is showing. A
 * dialog that exists but is hidden is left in place.
 */
package com.cysaria.fetalmonitor.ui.activity;

class DismissLoadingDialogTask implements Runnable {
    final ListActivity activity;

    DismissLoadingDialogTask(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.transferDialog != null && this.activity.transferDialog.isShowing()) {
            this.activity.transferDialog.dismiss();
            this.activity.transferDialog.cancel();
            this.activity.transferDialog = null;
        }
    }
}
