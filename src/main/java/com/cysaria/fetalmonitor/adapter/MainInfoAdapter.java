/*
 * Lists case records, building each row's views once into a MainInfoHolder kept in the view tag.
 * Every getView rebinds that holder to the case and position. Row clicks arrive through a ripple
 * listener on the holder, which calls the MainInfoClickListener set by setOnMainInfoClickListener
 * with the row's position.
 */
package com.cysaria.fetalmonitor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cysaria.fetalmonitor.R;
import com.andexert.library.RippleView;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;

import java.util.ArrayList;
import java.util.List;

public class MainInfoAdapter extends BaseAdapter {
    /**
     * Package-private so that MainInfoRippleListener can read it through the holder's owner at
     * click time. While it is null, clicks are ignored.
     */
    MainInfoClickListener listener;

    private List<EmrInstanceBO> items;

    public MainInfoAdapter() {
        items = new ArrayList<>();
    }

    public EmrInstanceBO getEmrInstance(int position) {
        return items.get(position);
    }
    public void setEmrInstances(List<EmrInstanceBO> result) {
        // Replaces the whole list with a copy of the result; a null result makes addAll throw.
        items.clear();
        items.addAll(result);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getEmrInstance(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MainInfoHolder holder;
        if (convertView == null) {
            // The holder keeps this adapter as its owner, so a listener set after the rows were
            // built is still reached.
            holder = new MainInfoHolder(this);
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_info, null);
            holder.rippleView = (RippleView) convertView.findViewById(R.id.rv_main_info_item);
            holder.humanNameView = (TextView) convertView.findViewById(R.id.tv_human_name);
            holder.humanSexView = (TextView) convertView.findViewById(R.id.tv_human_sex);
            holder.humanAgeView = (TextView) convertView.findViewById(R.id.tv_human_age);
            holder.hospitalNameView = (TextView) convertView.findViewById(R.id.tv_hospital_name);
            holder.processView = (TextView) convertView.findViewById(R.id.tv_process);
            holder.createTimeView = (TextView) convertView.findViewById(R.id.tv_create_time);
            convertView.setTag(holder);
        } else {
            holder = (MainInfoHolder) convertView.getTag();
        }
        // Binding runs for recycled rows too, which replaces the ripple listener with one for the
        // new position, so a reused view never reports its old position.
        holder.bind(items.get(position), position);
        return convertView;
    }

    public void setOnMainInfoClickListener(MainInfoClickListener listener) {
        this.listener = listener;
    }
}
