/*
 * Feeds a list view one row per string, each row the platform's single-line text item; setData
 * swaps the whole list and tells the view to redraw.
 */
package com.cysaria.fetalmonitor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The template classes that exist, one name a row.
 */
public class TemplateClassAdapter extends BaseAdapter {
    /**
     * Never null, since setData swaps null for an empty list, so getCount gives 0 instead of
     * throwing.
     */
    private List<String> classNames = new ArrayList<>();

    /** A null list shows no row. */
    public void setData(List<String> classNames) {
        this.classNames = classNames != null ? classNames : new ArrayList<String>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return classNames.size();
    }

    @Override
    public Object getItem(int position) {
        return classNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are reused when offered; a new row's root is a TextView, which the cast below
            // relies on.
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(classNames.get(position));
        return convertView;
    }
}
