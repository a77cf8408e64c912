/*
 * Sets a template group header. A negative class id marks a public network template, which gets a
 * read-only notice and a network icon. Any other id shows the plain class name with an arrow
 * drawable on the right.
 */
package com.cysaria.fetalmonitor.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.fetalmonitor.bean.TemplateBean;

class TemplateHeaderHolder {

    TextView textView;

    public void bind(TemplateBean template) {
        //1. 网络公共模板
        if (template.getClazzId() < 0) {
            String content = template.getClazz();
            content += "(网络公共模板,不支持修改)";
            textView.setText(content);
            Drawable drawable = FetalMonitorApplication.getInstance().getResources().getDrawable(R.drawable.ic_net_template);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            textView.setText(template.getClazz());
            Drawable drawable = FetalMonitorApplication.getInstance().getResources().getDrawable(R.drawable.selector_template_header_arrow);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }
}
