package com.cysaria.fetalmonitor.bean;

import com.cysaria.ksoap.client.fem.entity.FEMInfos;

/**
 * @ClassName: FEMInfosError
 * 
 */
public class FEMInfosError extends FEMInfos {
}
