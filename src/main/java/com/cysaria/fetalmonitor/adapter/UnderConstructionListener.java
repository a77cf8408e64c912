/*
 * Click handler for the hospital row's info view that only shows the fixed toast "功能完善中".
 */
package com.cysaria.fetalmonitor.adapter;

import android.view.View;

import com.cysaria.fetalmonitor.widget.custom.ToastUtils;

class UnderConstructionListener implements View.OnClickListener {

    final HospitalInfoHolder holder;

    UnderConstructionListener(HospitalInfoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.show("功能完善中");
    }
}
