package com.cysaria.fetalmonitor.widget.dialog;

/**
 * 模板创建的监听器
 */
public interface OnTemplateCreateListener {

    /** 创建模板 */
    void onTemplateCreate(String className, String text);

}
