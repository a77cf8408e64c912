/*
 * Runs when a row's default checkbox changes. If the box is turned on for a sign other than the
 * default seen at bind time, it stores that sign's id as the new default and refreshes the adapter
 * so every row rebinds. Unchecking does nothing.
 */
package com.cysaria.fetalmonitor.adapter;

import com.mixiaoxiao.smoothcompoundbutton.SmoothCompoundButton;
import com.cysaria.fetalmonitor.utils.UserInfoPrefs;
import com.cysaria.ksoap.client.fem.entity.HospitalUserSign;

class SignCheckListener implements SmoothCompoundButton.OnCheckedChangeListener {

    final SignViewHolder holder;
    final HospitalUserSign sign;
    /**
     * This is the stored default as read when the row was bound, not as it is at the moment of the
     * click.
     */
    final String defaultId;

    SignCheckListener(SignViewHolder holder, HospitalUserSign sign, String defaultId) {
        this.holder = holder;
        this.sign = sign;
        this.defaultId = defaultId;
    }

    @Override
    public void onCheckedChanged(SmoothCompoundButton smoothCompoundButton, boolean isChecked) {
        // Example: a row bound while default "A" holds sign "B"; checking it stores "B". Checking
        // a row whose sign is "A" stores nothing.
        if(isChecked && !sign.getId().equalsIgnoreCase(defaultId)) {
            UserInfoPrefs.putString("key_default_sign_name_id", sign.getId());
            holder.defaultCheck.setText("默认签名");
            holder.adapter.notifyDataSetChanged();
        }
    }
}
