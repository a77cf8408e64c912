/*
 * Maps a condition's orderBy key to the display label for hospital, result or time sorting.
 */
package com.cysaria.fetalmonitor.utils;

import android.text.TextUtils;

import com.cysaria.ksoap.client.fem.entity.CondtionInfo;

public class OrderByUtils {
    //获取排序的显示名称
    public static String getOrderByLabel(CondtionInfo condtionInfo) {
        // A null condition, an empty key and any unrecognised key all get the same unknown-sort
        // label; keys match exactly and case-sensitively.
        if (condtionInfo == null) return "未知排序状态";
        String orderBy = condtionInfo.getOrderBy();
        if (TextUtils.isEmpty(orderBy)) return "未知排序状态";
        if (orderBy.equals("orderByHospital")) return "申请医院";
        if (orderBy.equals("orderByResult")) return "诊断结果";
        if (orderBy.equals("orderByTime")) return "操作时间";
        return "未知排序状态";
    }
}
