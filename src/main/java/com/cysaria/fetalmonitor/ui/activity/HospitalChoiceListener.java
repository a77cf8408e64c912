/*
 * Maps the index that the dialog reports on a click to the hospital at that position in the list
 * given at construction, then hands that hospital to the activity's presenter.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.content.DialogInterface;

import com.cysaria.fetalmonitor.presenter.ReportPresenter;
import com.cysaria.ksoap.client.fem.entity.FEMHospitalInfo;

import java.util.List;

class HospitalChoiceListener implements DialogInterface.OnClickListener {
    final CaseActivity activity;
    final List hospitals;

    HospitalChoiceListener(CaseActivity activity, List hospitals) {
        this.activity = activity;
        this.hospitals = hospitals;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int index) {
        // The index must follow the same order as the dialog's items. The raw list entry and the
        // presenter are both cast, so other types throw here.
        FEMHospitalInfo femHospitalInfo = (FEMHospitalInfo) hospitals.get(index);
        ((ReportPresenter) this.activity.presenter).selectHospital(femHospitalInfo);
    }
}
