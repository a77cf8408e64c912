/*
 * Fills one template row: it sets the text, then opens or closes the row's expandable area. That
 * choice depends on the bean's canHandle flag and the owner adapter's expanded flag, which all
 * rows share. A row that can be handled expands while the adapter is expanded, reports its
 * position through onItemBind and gets new accept and reject listeners for its bean; otherwise it
 * collapses.
 */
package com.cysaria.fetalmonitor.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cysaria.fetalmonitor.bean.TemplateBean;
import com.cysaria.fetalmonitor.widget.custom.ExpandableLayout;

class TemplateViewHolder {
    TextView templateText;
    ExpandableLayout expandLayout;
    RelativeLayout acceptLayout;
    RelativeLayout rejectLayout;

    final TemplateAdapter owner;

    TemplateViewHolder(TemplateAdapter templateAdapter) {
        owner = templateAdapter;
    }

    public void bind(TemplateBean data, int position) {
        templateText.setText(data.getTemplate());
        if(!data.isCanHandle()) {
            // A template that cannot be handled is always shut, so a reused row does not keep an
            // area opened for an earlier bean.
            expandLayout.setExpanded(false);
        }
        if (data.isCanHandle() && owner.expanded) {
            expandLayout.expand();
            owner.listener.onItemBind(position);
            acceptLayout.setOnClickListener(new TemplateAcceptListener(this, data));
            rejectLayout.setOnClickListener(new TemplateRejectListener(this, data));
        } else if(data.isCanHandle() && !owner.expanded) {
            expandLayout.collapse();
        }
    }
}
