package com.cysaria.fetalmonitor.bean;

import com.cysaria.ksoap.client.fem.entity.FEMUpdInfo;

/**
 * Stands for update info that could not be loaded.
 */
public class FemUpdInfoError extends FEMUpdInfo {
}
