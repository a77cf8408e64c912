/*
 * Maps the case screen's popup menu items to actions. Transfer and cancel-transfer go to the
 * ReportPresenter, reset and abandon open dialogs through the activity, and follow toggles the
 * patient mark.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.presenter.ReportPresenter;

class CaseMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final CaseActivity activity;

    CaseMenuItemClickListener(CaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_transfer:
                ((ReportPresenter) activity.presenter).showHospitalList();
                break;
            case R.id.action_cancel_transfer:
                ((ReportPresenter) activity.presenter).startProcess();
                break;
            case R.id.action_process_reset:
                activity.showReDiagnoseDialog();
                break;
            // When activity.favorited is false the patient is marked, otherwise unmarked. The
            // favorited flag itself is not changed here.
            case R.id.action_follow:
                if (!activity.favorited) {
                    ((ReportPresenter) activity.presenter).markPatientChecked();
                } else {
                    ((ReportPresenter) activity.presenter).markPatientUnchecked();
                }
                break;
            case R.id.action_blank_out:
                activity.showAbandonDialog();
                break;
            default:
                break;
        }
        // Returns false for every item, including unknown ids that fall through to the default
        // branch.
        return false;
    }
}
