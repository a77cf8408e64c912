package com.cysaria.fetalmonitor.widget.dialog;

/**
 * 重置刷选条件的监听
 */
public interface OnFilterResetListener {

    /** 筛选条件重置 */
    void onFilterReset();

}
