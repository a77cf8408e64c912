/*
 * Shows hospital user signatures in a list, each row with a name, a picture and a checkbox for the
 * default signature. setSigns copies the given items into the adapter's own list and refreshes the
 * view. getView inflates a row only when there is no view to reuse, keeps its views in a
 * SignViewHolder stored as the view's tag, and then has that holder bind the row's sign and
 * position.
 */
package com.cysaria.fetalmonitor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mixiaoxiao.smoothcompoundbutton.SmoothCheckBox;
import com.cysaria.fetalmonitor.R;
import com.cysaria.ksoap.client.fem.entity.HospitalUserSign;

import java.util.ArrayList;
import java.util.List;

public class SignAdapter extends BaseAdapter {
    List<HospitalUserSign> signs = new ArrayList<>();
    
    public void setSigns(List<HospitalUserSign> signs) {
        // A null list is ignored and the current rows stay. A non-null list, even an empty one,
        // replaces them.
        if(signs != null) {
            this.signs.clear();
            this.signs.addAll(signs);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return signs.size();
    }

    @Override
    public Object getItem(int position) {
        return signs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just its position, so ids move when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SignViewHolder holder;
        if(convertView == null) {
            holder = new SignViewHolder(this);
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_sign_name, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_user_sign_name);
            holder.picView = (ImageView) convertView.findViewById(R.id.iv_user_sign_pic);
            holder.defaultCheck = (SmoothCheckBox) convertView.findViewById(R.id.sck_default_sign_name);
            convertView.setTag(holder);
        } else {
            holder = (SignViewHolder) convertView.getTag();
        }
        // bind runs for new and reused rows alike, so it has to reset every view in the row.
        holder.bind(signs.get(position), position);
        return convertView;
    }

}
