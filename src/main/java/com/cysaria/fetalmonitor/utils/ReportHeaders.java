/*
 * Column labels, matching the three sort labels OrderByUtils returns.
 */
package com.cysaria.fetalmonitor.utils;

public interface ReportHeaders {
    String[] HEADERS = new String[]{"操作时间", "诊断结果", "申请医院"};
}
