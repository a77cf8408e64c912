/*
 * Passes a click on a template row's accept area to the owning TemplateAdapter's callback as
 * onTemplateSelect, with the bean bound to that row.
 */
package com.cysaria.fetalmonitor.adapter;

import android.view.View;

import com.cysaria.fetalmonitor.bean.TemplateBean;

class TemplateAcceptListener implements View.OnClickListener {

    final TemplateViewHolder holder;
    final TemplateBean bean;

    TemplateAcceptListener(TemplateViewHolder holder, TemplateBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The callback is looked up through the owner when the click happens, not when the row was
        // bound.
        holder.owner.listener.onTemplateSelect(bean);
    }
}
