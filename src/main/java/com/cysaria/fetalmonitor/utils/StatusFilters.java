/*
 * Six status names; the first entry, 全部, means all statuses.
 */
package com.cysaria.fetalmonitor.utils;

public interface StatusFilters {
    String[] STATUS_NAMES = new String[]{"全部", "进行中", "转诊", "已转诊", "完成", "作废"};
}
