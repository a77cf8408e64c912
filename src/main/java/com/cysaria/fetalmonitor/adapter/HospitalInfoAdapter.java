/*
 * Lists hospitals by title, building each row view once and caching its views in a
 * HospitalInfoHolder in the view tag. Every getView, whether for a new or recycled row, rebinds
 * that holder to the hospital at the position. setHospitals replaces the whole list and refreshes
 * the rows.
 */
package com.cysaria.fetalmonitor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cysaria.fetalmonitor.R;
import com.cysaria.ksoap.client.fem.entity.FEMHospitalInfo;

import java.util.ArrayList;
import java.util.List;

//描述: 医院标题列表数据适配器
public class HospitalInfoAdapter extends BaseAdapter {

    /**
     * Package-private list that the adapter owns; setHospitals copies into it instead of keeping
     * the caller's list.
     */
    List<FEMHospitalInfo> items;

    public HospitalInfoAdapter() {
        items = new ArrayList<>();
    }

    public FEMHospitalInfo getHospital(int position) {
        return items.get(position);
    }

    public void setHospitals(List<FEMHospitalInfo> hospitals) {
        // A null argument makes addAll throw a NullPointerException, while an empty list clears
        // all rows.
        items.clear();
        items.addAll(hospitals);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getHospital(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //1. 判断是否已经创建了视图控件
        HospitalInfoHolder holder;

        //2. 仅创建一次
        if (convertView == null) {
            holder = new HospitalInfoHolder();
            // The row is inflated without a parent, so layout parameters from the root of the item
            // layout are not applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_hosipital_info, null);

            //3. 实例化
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_hospital_name);
            holder.infoView = (TextView) convertView.findViewById(R.id.tv_hospital_info_item);

            //4. 设置到缓存中
            convertView.setTag(holder);
        } else {
            // The holder built the first time this view was created is reused, so only the bound
            // data changes.
            holder = (HospitalInfoHolder) convertView.getTag();
        }

        //5. 绑定数据
        holder.bindData(items.get(position));

        return convertView;
    }
}
