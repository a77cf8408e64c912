/*
 * Shows the presenter's current search conditions as a read-only list dialog: start and end time,
 * status text, sort label, requesting hospital and patient name.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.cysaria.fetalmonitor.bean.LocalHospital;
import com.cysaria.fetalmonitor.presenter.HospitalListPresenter;
import com.cysaria.fetalmonitor.utils.OrderByUtils;
import com.cysaria.fetalmonitor.utils.ProcessStatusUtil;
import com.cysaria.ksoap.client.fem.entity.CondtionInfo;

class MainCaseConditionDialogListener implements View.OnClickListener {
    final MainCaseFragment fragment;

    MainCaseConditionDialogListener(MainCaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CondtionInfo condtion = ((HospitalListPresenter) fragment.presenter).getCondition();
        String hospitalIdList = condtion.getHospitalIdList();
        String hospitalName;
        // With no hospital id, the name comes from the presenter's custom hospital, or is the none
        // placeholder when there is none. With an id, the hospital is looked up by that id, and a
        // missing hospital or empty name falls back to the placeholder.
        if (TextUtils.isEmpty(hospitalIdList)) {
            LocalHospital hospital = ((HospitalListPresenter) fragment.presenter).getCustomHospital();
            if (hospital == null) {
                hospitalName = "无";
            } else {
                // A custom hospital may still have an empty name, which is why the item text below
                // checks for emptiness again.
                hospitalName = hospital.getName();
            }
        } else {
            LocalHospital hospital = ((HospitalListPresenter) fragment.presenter).findLocalHospitalById(hospitalIdList);
            if (hospital == null) {
                hospitalName = "";
            } else {
                hospitalName = hospital.getName();
            }
            if (TextUtils.isEmpty(hospitalName)) {
                hospitalName = "无";
            }
        }

        String humanName = TextUtils.isEmpty(condtion.getHumanRealName()) ? "无" : condtion.getHumanRealName();
        String[] items = new String[]{"开始时间:" + condtion.getStartTime(),
                "结束时间:" + condtion.getEndTime(),
                "处理状态:" + ProcessStatusUtil.getProcessStatusText(condtion),
                "排序条件:" + OrderByUtils.getOrderByLabel(condtion),
                "申请医院:" + (TextUtils.isEmpty(hospitalName) ? "无" : hospitalName),
                "就诊人姓名:" + humanName};

        // The builder is created once and stored on the fragment, so later clicks reuse it and
        // only replace its items before showing a new dialog.
        if (fragment.alertBuilder == null) {
            fragment.alertBuilder = new AlertDialog.Builder(fragment.getContext());
            fragment.alertBuilder.setCancelable(true);
        }
        // With a null listener the items are display-only, and tapping one just closes the dialog.
        fragment.alertBuilder.setItems(items, null);
        fragment.alertBuilder.show();
    }
}
