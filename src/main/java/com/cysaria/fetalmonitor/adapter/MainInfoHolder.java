/*
 * Fills one case row from an EmrInstanceBO. Each field gets its label from a string resource, the
 * process line shows the status description, and a fresh ripple listener carries the row position.
 * The age gets the "岁" suffix only when an age is present. A process status code of -1 shows a
 * fixed favourited notice instead of the description.
 */
package com.cysaria.fetalmonitor.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.fetalmonitor.utils.ProcessStatusUtil;
import com.cysaria.fetalmonitor.utils.StringUtil;
import com.andexert.library.RippleView;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;

//描述: 病例标题列表项
class MainInfoHolder {
    RippleView rippleView;
    TextView humanNameView;
    TextView humanSexView;
    TextView humanAgeView;
    TextView hospitalNameView;
    TextView processView;
    TextView createTimeView;
    /**
     * The adapter this holder belongs to; the ripple listener reaches the adapter's click listener
     * through it.
     */
    final MainInfoAdapter owner;

    MainInfoHolder(MainInfoAdapter owner) {
        this.owner = owner;
    }

    public void bind(EmrInstanceBO emrInstance, final int position) {

        String humanName = StringUtil.emptyIfNull(emrInstance.getHumanRealName());
        String humanSex = StringUtil.emptyIfNull(emrInstance.getHumanSex());
        // The age is not passed through emptyIfNull because the isEmpty check below covers both
        // null and empty.
        String humanAge = emrInstance.getHumanAge();
        String hospitalName = StringUtil.emptyIfNull(emrInstance.getInfoHospitalName());
        String processDescription = StringUtil.emptyIfNull(ProcessStatusUtil.getProcessStatusDescription(emrInstance));
        String updateTime = StringUtil.emptyIfNull(emrInstance.getProcessUpdateTimeString());

        //设置值
        humanNameView.setText(FetalMonitorApplication.getInstance().getString(R.string.diagnose_human_name) + humanName);
        humanSexView.setText(FetalMonitorApplication.getInstance().getString(R.string.diagnose_human_sex) + humanSex);
        // For example, an age of "28" shows the age label followed by "28岁", while a null or empty
        // age shows the label alone, with no dangling unit.
        if (TextUtils.isEmpty(humanAge)) {
            humanAgeView.setText(FetalMonitorApplication.getInstance().getString(R.string.diagnose_human_age));
        } else {
            humanAgeView.setText(FetalMonitorApplication.getInstance().getString(R.string.diagnose_human_age) +
                    humanAge +
                    "岁");
        }

        hospitalNameView.setText(FetalMonitorApplication.getInstance().getString(R.string.diagnose_hospital) + hospitalName);

        // Status code -1 replaces the computed description with the text "该病例已收藏".
        if (ProcessStatusUtil.getProcessStatusCode(emrInstance) == -1) {
            processView.setText("该病例已收藏");
        } else {
            processView.setText(processDescription);
        }

        createTimeView.setText(updateTime);

        // A new listener is created on every bind so that it captures the current position.
        rippleView.setOnRippleCompleteListener(new MainInfoRippleListener(this, position));
    }
}
