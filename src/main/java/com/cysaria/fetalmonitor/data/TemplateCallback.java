/*
 * Receives the template list, or a failure without a cause, from TemplateObserver.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.fetalmonitor.bean.TemplateBean;

import java.util.List;

public interface TemplateCallback {
    void onTemplatesLoaded(List<TemplateBean> templateBeans);

    void onFailure();
}
