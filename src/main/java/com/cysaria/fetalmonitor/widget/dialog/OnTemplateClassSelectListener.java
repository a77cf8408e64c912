package com.cysaria.fetalmonitor.widget.dialog;

/**
 * 选择类别名称回调监听器
 */
public interface OnTemplateClassSelectListener {
    /**从列表中选择所要的类别 */
    void onClassSelected(String className);
}
