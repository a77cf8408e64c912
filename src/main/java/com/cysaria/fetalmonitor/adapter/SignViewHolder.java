/*
 * Fills one signature row from a HospitalUserSign. The name goes to the text view, and the serial
 * name is loaded by Picasso as the picture URL. The checkbox state and label come from the default
 * id saved in UserInfoPrefs. The holder sets the checkbox while no listener is attached, then
 * attaches a new SignCheckListener that carries this holder and the default id just read, so only
 * the user's later taps can change the default.
 */
package com.cysaria.fetalmonitor.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.mixiaoxiao.smoothcompoundbutton.SmoothCheckBox;
import com.mixiaoxiao.smoothcompoundbutton.SmoothCompoundButton;
import com.squareup.picasso.Picasso;
import com.cysaria.fetalmonitor.utils.UserInfoPrefs;
import com.cysaria.ksoap.client.fem.entity.HospitalUserSign;

class SignViewHolder {
    TextView nameView;
    ImageView picView;
    SmoothCheckBox defaultCheck;

    /**
     * The listener uses this to refresh every row once the default changes.
     */
    final SignAdapter adapter;
    
    SignViewHolder(SignAdapter signAdapter) {
        adapter = signAdapter;
    }
    
    public void bind(HospitalUserSign data, int position) {
        String nameStr = data.getSignName();
        String url = data.getSerialName();
        nameView.setText(nameStr);

        Picasso.with(picView.getContext()).load(url).into(picView);

        // The default is read on each bind, so a refresh after the listener stores a new id moves
        // the check mark to that row.
        String defaultNameId = UserInfoPrefs.getString("key_default_sign_name_id");
        // A reused row still holds its earlier sign's listener: none may hear the checks below
        defaultCheck.setOnCheckedChangeListener((SmoothCompoundButton.OnCheckedChangeListener) null);
        // With no default stored yet, the first row becomes the default
        if (TextUtils.isEmpty(defaultNameId) && position == 0) {
            UserInfoPrefs.putString("key_default_sign_name_id", data.getId());
            defaultCheck.setChecked(true);
            defaultCheck.setText("默认签名");
        } else if (defaultNameId.equalsIgnoreCase(data.getId())) {
            defaultCheck.setChecked(true);
            defaultCheck.setText("默认签名");
        } else {
            defaultCheck.setChecked(false);
            defaultCheck.setText("设为默认");
        }
        // The listener gets the id read above, not an id that the first-row branch may have stored
        // in this same call.
        defaultCheck.setOnCheckedChangeListener(new SignCheckListener(this, data, defaultNameId));
    }
}
