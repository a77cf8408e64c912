/*
 * Callbacks raised by a template list: an expanded row was bound, a template was accepted, or a
 * template was deleted.
 */
package com.cysaria.fetalmonitor.adapter;

import com.cysaria.fetalmonitor.bean.TemplateBean;

/*
 * 模版回调
 */
public interface TemplateCallback {

    void onItemBind(int position);

    void onTemplateSelect(TemplateBean item);

    void onTemplateDelete(TemplateBean item);
}
