/*
 * Feeds a sticky-header list of phrase templates. Rows are grouped under headers whose id is the
 * template's class id, and each header shows the class name through a TemplateHeaderHolder. Each
 * row binds through a TemplateViewHolder that keeps this adapter, so the holder can reach the
 * shared expanded flag and the TemplateCallback set by setOnTemplateHandleListener. setTemplates
 * and toggleExpanded both call notifyDataSetChanged so that every visible row and header rebinds.
 */
package com.cysaria.fetalmonitor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.bean.TemplateBean;
import com.cysaria.fetalmonitor.widget.custom.ExpandableLayout;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

//描述: 模版适配器
public class TemplateAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    List<TemplateBean> items;
    /**
     * One flag shared by all rows, false at first, and flipped only by toggleExpanded.
     */
    boolean expanded = false;
    TemplateCallback listener;

    public TemplateAdapter() {
        items = new ArrayList<TemplateBean>();
    }

    /**
     * The sticky list asks for a header by item position, so the header text comes from the
     * template at that position.
     */
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        TemplateHeaderHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_header, null);
            holder = new TemplateHeaderHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.tv_template_header);
            convertView.setTag(holder);
        } else {
            holder = (TemplateHeaderHolder) convertView.getTag();
        }
        holder.bind(items.get(position));
        return convertView;
    }

    public TemplateBean getTemplate(int position) {
        return items.get(position);
    }

    public void toggleExpanded() {
        expanded = !expanded;
        notifyDataSetChanged();
    }

    public void setTemplates(List<TemplateBean> templates) {
        // A null or empty list is ignored, so setTemplates cannot clear the list; the previous
        // templates stay.
        if (templates != null && templates.size() > 0) {
            items.clear();
            items.addAll(templates);
            notifyDataSetChanged();
        }
    }

    @Override
    public long getHeaderId(int position) {
        // The sticky list library shows a new header wherever the header id changes from one item
        // to the next. With class ids 1, 1, 2, two headers appear, and the templates should be
        // sorted by class id so that each class gets only one header.
        return items.get(position).getClazzId();
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getTemplate(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TemplateViewHolder holder;
        //1. 判断是否构造过
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template, null);
            // The holder gets this adapter so that its bind can read the expanded flag and the
            // callback.
            holder = new TemplateViewHolder(this);
            holder.templateText = (TextView) convertView.findViewById(R.id.tv_item_template);
            holder.expandLayout = (ExpandableLayout) convertView.findViewById(R.id.el_template_handle);
            holder.acceptLayout = (RelativeLayout) convertView.findViewById(R.id.btn_template_edit);
            holder.rejectLayout = (RelativeLayout) convertView.findViewById(R.id.btn_template_delete);
            convertView.setTag(holder);
        }else {
            holder = (TemplateViewHolder) convertView.getTag();
        }
        //2. 绑定数据
        holder.bind(items.get(position), position);

        // Every call, new or recycled, rebinds the holder to the template at this position.
        return convertView;
    }

    public void setOnTemplateHandleListener(TemplateCallback listener) {
        this.listener = listener;
    }
}
