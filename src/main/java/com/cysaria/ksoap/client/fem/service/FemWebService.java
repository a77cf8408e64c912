/*
 * Declares the operations the app can call on the fetal-monitor service. FemWebServiceClient
 * implements each one as a single SOAP call with authentication on.
 */
package com.cysaria.ksoap.client.fem.service;

import com.cysaria.ksoap.client.fem.entity.CondtionInfo;
import com.cysaria.ksoap.client.fem.entity.EmrExpressTerms;
import com.cysaria.ksoap.client.fem.entity.FEMInfos;
import com.cysaria.ksoap.client.fem.entity.FEMUpdInfo;
import com.cysaria.ksoap.client.fem.entity.LocalHospitalInfo;
import com.cysaria.ksoap.client.fem.entity.PageEmrInstanceVO;
import com.cysaria.ksoap.client.fem.entity.SnapshotInfoWs;

import java.util.List;

public interface FemWebService {

	/**
	 * FemWebServiceClient returns 0 both when the server replies 0 and when the call fails with an
	 * I/O or parse error.
	 */
	public int createSnapshot(SnapshotInfoWs snapshotInfoWs);


	/**
	 * FemWebServiceClient returns null when the call fails or the reply is empty.
	 */
	public FEMInfos login(String userName, String password);


	public PageEmrInstanceVO getPageEmrInstanceVO(String doctorId, CondtionInfo condtionInfo);


	public Integer processResetBack(String processId, String doctorId, String emrInstanceId);


	public Integer doTransfer(String processId, String emrInstanceId, String hospitalId, String doctorId, String curHospitalId);


	public FEMUpdInfo loadUpdateInfo(SnapshotInfoWs snapshotInfoWs);


	public Integer cancelTransfer(String processId, String emrInstanceId);


	public Integer processSetError(String emrInstanceId, String processId, String doctorId);


	public List<LocalHospitalInfo> loadLoclHospitalList(String hospitalId);


	public List<EmrExpressTerms> showTree(String parentId);


	public Integer saveLiesLog(String msg);

}
