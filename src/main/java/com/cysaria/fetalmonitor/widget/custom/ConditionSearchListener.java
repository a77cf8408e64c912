package com.cysaria.fetalmonitor.widget.custom;

/**
 * Told by MoreConditionView of the hospital and patient search conditions.
 */
public interface ConditionSearchListener {
    void onHospitalSelected(String hospitalId, String keyword);

    void onHospitalFilterChanged(String hospitalFilter);

    void onDeptCleared();

    void onDeptFilterChanged(String deptFilter);

    void onHospitalCleared();
}
