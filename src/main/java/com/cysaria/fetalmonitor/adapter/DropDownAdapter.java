/*
 * Lists strings for a drop-down menu and highlights one selected row with its own text and
 * background colours. getView reuses row views through a DropDownHolder stored in the view tag.
 * Changing the items or the selection calls notifyDataSetChanged so the visible rows rebind.
 */
package com.cysaria.fetalmonitor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.application.FetalMonitorApplication;

import java.util.ArrayList;
import java.util.List;

public class DropDownAdapter extends BaseAdapter {

    private List<String> items;
    /**
     * Starts at 0, so the first item is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = 0;

    public DropDownAdapter() {
        items = new ArrayList<>();
    }

    private void bindView(int position, DropDownHolder holder) {

        holder.textView.setText(items.get(position));

        //选中位置为 -1 时不改变样式
        if (selectedPosition != -1) {
            if (selectedPosition == position) {
                holder.textView.setTextColor(FetalMonitorApplication.getInstance().getResources().getColor(R.color.drop_down_selected));
                holder.textView.setBackgroundResource(R.color.check_bg);
            } else {
                holder.textView.setTextColor(FetalMonitorApplication.getInstance().getResources().getColor(R.color.drop_down_unselected));
                holder.textView.setBackgroundResource(R.color.white);
            }
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * The adapter copies the given list into its own; an empty list clears the menu, and a null
     * list makes addAll throw a NullPointerException.
     */
    public void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so the chosen string has to come from the list that was
        // passed to setItems.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DropDownHolder holder;
        // A recycled view already carries its holder in the tag, which avoids another inflate and
        // findViewById.
        if (convertView != null) {
            holder = (DropDownHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_default_drop_down, null);
            holder = new DropDownHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        }
        bindView(position, holder);
        return convertView;
    }
}
