/*
 * Opens the case filter dialog prefilled with the presenter's current filter condition and a
 * hospital name derived from it. The fragment registers as the dialog's reset listener. The
 * fragment's presenter must be a HospitalListPresenter, or the casts throw ClassCastException.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.cysaria.fetalmonitor.bean.LocalHospital;
import com.cysaria.fetalmonitor.presenter.HospitalListPresenter;
import com.cysaria.fetalmonitor.widget.dialog.CaseInfoFilterDialog;
import com.cysaria.ksoap.client.fem.entity.CondtionInfo;

class CaseFilterClickListener implements View.OnClickListener {
    private final MainCaseFragment fragment;

    CaseFilterClickListener(MainCaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CondtionInfo condition = ((HospitalListPresenter) fragment.presenter).getCondition();
        String hospitalIdList = condition.getHospitalIdList();
        String hospitalName;
        // With no hospital id in the condition, the name comes from the presenter's custom
        // hospital, or falls back to "无" when there is none.
        if (TextUtils.isEmpty(hospitalIdList)) {
            LocalHospital currentHospital = ((HospitalListPresenter) fragment.presenter).getCustomHospital();
            hospitalName = (currentHospital == null) ? "无" : currentHospital.getName();
        } else {
            // The whole id-list string is passed as a single id to the lookup.
            LocalHospital hospital = ((HospitalListPresenter) fragment.presenter).findLocalHospitalById(hospitalIdList);
            hospitalName = hospital.getName();
            // A found hospital with an empty name gets the same "无" fallback as a missing custom
            // hospital.
            if (TextUtils.isEmpty(hospitalName)) {
                hospitalName = "无";
            }
        }
        CaseInfoFilterDialog dialog = new CaseInfoFilterDialog();
        dialog.setFilterCondition(condition, hospitalName);
        dialog.setOnFilterResetListener(fragment);
        dialog.show(fragment.getFragmentManager(), "caseInfoFilterDialog");
    }
}
