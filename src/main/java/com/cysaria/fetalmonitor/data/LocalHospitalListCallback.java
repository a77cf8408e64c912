/*
 * Receives the hospitals for the logged-in account's hospital, or onNoHospital when none are found
 * or the lookup cannot run or fails.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.ksoap.client.fem.entity.LocalHospitalInfo;

import java.util.List;

public interface LocalHospitalListCallback {
    void onNoHospital();
    void onHospitalsLoaded(List<LocalHospitalInfo> hospitals);
}
