/*
 * Holds the title and info views of a hospital row. Binding sets the title and gives the info view
 * a click handler that shows the under-construction toast.
 */
package com.cysaria.fetalmonitor.adapter;

import android.widget.TextView;

import com.cysaria.ksoap.client.fem.entity.FEMHospitalInfo;

class HospitalInfoHolder {

    TextView titleView;
    TextView infoView;

    public void bindData(FEMHospitalInfo info) {

        String title = info.getTitle();
        titleView.setText(title);

        infoView.setOnClickListener(new UnderConstructionListener(this));
    }
}
