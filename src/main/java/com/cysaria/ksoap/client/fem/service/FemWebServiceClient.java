/*
 * Implements each service operation as one SOAP call through SoapCallBase.invokeSoap. A method
 * wraps its arguments as named properties, invokes the matching FemOperations name with
 * authentication on, and converts the reply. Integer results arrive as a SoapPrimitive whose text
 * is parsed; object and list results are cast to the types FemOperations registered. The endpoint
 * and headers are fixed per instance, but the session cookie lives in the static
 * SoapSession.sessionCookie, so every instance reads and overwrites the same cookie. I/O and XML
 * parse errors are printed and turned into 0 or null.
 */
package com.cysaria.ksoap.client.fem.service;

import com.cysaria.ksoap.client.fem.SoapCallBase;
import com.cysaria.ksoap.client.fem.entity.CondtionInfo;
import com.cysaria.ksoap.client.fem.entity.EmrExpressTerms;
import com.cysaria.ksoap.client.fem.entity.FEMInfos;
import com.cysaria.ksoap.client.fem.entity.FEMUpdInfo;
import com.cysaria.ksoap.client.fem.entity.LocalHospitalInfo;
import com.cysaria.ksoap.client.fem.entity.PageEmrInstanceVO;
import com.cysaria.ksoap.client.fem.entity.SnapshotInfoWs;
import com.cysaria.ksoap.client.fem.util.SoapSession;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.xmlpull.v1.XmlPullParserException;

import org.kxml2.kdom.Element;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class FemWebServiceClient extends SoapCallBase implements FemWebService {

	private String endpointUrl;

	private QName serviceQName;

	/**
	 * Header elements placed in every envelope's SOAP header; the constructor sets them and
	 * nothing replaces them.
	 */
	private Element[] headers = null;

	public FemWebServiceClient(String endpointUrl, QName serviceQName, Element[] headers) {
		this.endpointUrl = endpointUrl;
		this.serviceQName = serviceQName;
		this.headers = headers;
	}

	@Override
	public String getEndpointUrl() {
	    return this.endpointUrl;
	}
	/**
	 * Writes the shared static cookie, so a login through one client authenticates later calls
	 * made through any other client.
	 */
	@Override
	public void setSessionCookie(String cookie) {
	    SoapSession.sessionCookie = cookie;
	}

	@Override
	public void registerTypes(SoapSerializationEnvelope soapEnvelope, QName operationQName) {
		FemOperations.registerResponses(soapEnvelope, operationQName);
	}

	@Override
	public Element[] getHeaders() {
		return this.headers;
	}
	@Override
	public String getSessionCookie() {
	    return SoapSession.sessionCookie;
	}

	/**
	 * Sends the snapshot object under the name snapshotInfoWs. The argument must be non-null,
	 * because its class is read to type the property, and that NullPointerException is not caught.
	 */
	@Override
	public int createSnapshot(SnapshotInfoWs snapshotInfoWs) {
	    Integer response = 0;
		List<PropertyInfo> properties = new ArrayList<PropertyInfo>();
		try {
			properties.add(createProperty("snapshotInfoWs", snapshotInfoWs, FemOperations.SNAPSHOT_CREATE.getNamespaceURI(), snapshotInfoWs.getClass()));
			SoapPrimitive result = (SoapPrimitive) invokeSoap(FemOperations.SNAPSHOT_CREATE, properties, true);
			if (result != null) {
			    Object objresult = result.getValue();
			    // The reply text is parsed as a decimal integer; for example, 5 gives 5. Text that
			    // is not an integer throws NumberFormatException, which escapes this method.
			    response = Integer.parseInt( objresult.toString() );
			    return response;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		// Reached on a null reply or after a caught I/O or parse error, so this 0 cannot be told
		// apart from a real 0 sent by the server.
		return 0;
	}

	/**
	 * Sent with authentication on, like every other call. While no cookie is stored, none is
	 * attached, and a Set-Cookie header in the reply becomes the cookie for later calls.
	 */
	@Override
	public FEMInfos login(String userName, String password) {
	    FEMInfos response = null;
		List<PropertyInfo> properties = new ArrayList<PropertyInfo>();
		try {
			properties.add(createProperty("userName", userName, FemOperations.LOGIN.getNamespaceURI(), PropertyInfo.STRING_CLASS));
			properties.add(createProperty("password", password, FemOperations.LOGIN.getNamespaceURI(), PropertyInfo.STRING_CLASS));
			// The reply is cast straight to FEMInfos. A reply of any other type throws
			// ClassCastException, which is not caught.
			response = (FEMInfos) invokeSoap(FemOperations.LOGIN, properties, true);
			if (response != null) {
			    return response;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public PageEmrInstanceVO getPageEmrInstanceVO(String doctorId, CondtionInfo condtionInfo) {
	    PageEmrInstanceVO response = null;
		List<PropertyInfo> properties = new ArrayList<PropertyInfo>();
		try {
			properties.add(createProperty("doctorId", doctorId, FemOperations.GET_PAGE_EMR_INSTANCE_VO.getNamespaceURI(), PropertyInfo.STRING_CLASS));
			// condtionInfo must be non-null because its class types the property. It goes out as a
			// full PropertyInfo rather than as a plain value.
			properties.add(createProperty("condtionInfo", condtionInfo, FemOperations.GET_PAGE_EMR_INSTANCE_VO.getNamespaceURI(), condtionInfo.getClass()));
			response = (PageEmrInstanceVO) invokeSoap(FemOperations.GET_PAGE_EMR_INSTANCE_VO, properties, true);
			if (response != null) {
			    return response;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public Integer processResetBack(String processId, String doctorId, String emrInstanceId) {
	    Integer response = 0;
		List<PropertyInfo> properties = new ArrayList<PropertyInfo>();
		try {
			properties.add(createProperty("processId", processId, FemOperations.PROCESS_RESET_BACK.getNamespaceURI(), PropertyInfo.STRING_CLASS));
			// The doctor id is sent under the name userId.
			properties.add(createProperty("userId", doctorId, FemOperations.PROCESS_RESET_BACK.getNamespaceURI(), PropertyInfo.STRING_CLASS));
			properties.add(createProperty("emrInstanceId", emrInstanceId, FemOperations.PROCESS_RESET_BACK.getNamespaceURI(), PropertyInfo.STRING_CLASS));
			SoapPrimitive result = (SoapPrimitive) invokeSoap(FemOperations.PROCESS_RESET_BACK, properties, true);
			if (result != null) {
			    Object objresult = result.getValue();
			    response = Integer.parseInt(objresult.toString());
			    return response;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public Integer doTransfer(String processId, String emrInstanceId, String hospitalId, String doctorId, String curHospitalId) {
	    Integer response = 0;
		List<PropertyInfo> properties = new ArrayList<PropertyInfo>();
		try {
			properties.add(createProperty("processId", processId, FemOperations.DO_TRANSFER.getNamespaceURI(), PropertyInfo.STRING_CLASS));
			properties.add(createProperty("emrInstanceId", emrInstanceId, FemOperations.DO_TRANSFER.getNamespaceURI(), PropertyInfo.STRING_CLASS));
			properties.add(createProperty("hospitalId", hospitalId, FemOperations.DO_TRANSFER.getNamespaceURI(), PropertyInfo.STRING_CLASS));
			// doctorId is sent as curUserId, and the five properties go out in the order they are
			// added here.
			properties.add(createProperty("curUserId", doctorId, FemOperations.DO_TRANSFER.getNamespaceURI(), PropertyInfo.STRING_CLASS));
			properties.add(createProperty("curHospitalId", curHospitalId, FemOperations.DO_TRANSFER.getNamespaceURI(), PropertyInfo.STRING_CLASS));
			SoapPrimitive result = (SoapPrimitive) invokeSoap(FemOperations.DO_TRANSFER, properties, true);
			if (result != null) {
			    Object objresult = result.getValue();
			    response = Integer.parseInt(objresult.toString());
			    return response;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public FEMUpdInfo loadUpdateInfo(SnapshotInfoWs snapshotInfoWs) {
	    FEMUpdInfo response = null;
		List<PropertyInfo> properties = new ArrayList<PropertyInfo>();
		try {
			// Same non-null requirement as createSnapshot. The reply is cast to FEMUpdInfo, the
			// type registered for LOAD_UPDATE_INFO.
			properties.add(createProperty("snapshotInfoWs", snapshotInfoWs, FemOperations.LOAD_UPDATE_INFO.getNamespaceURI(), snapshotInfoWs.getClass()));
			response = (FEMUpdInfo) invokeSoap(FemOperations.LOAD_UPDATE_INFO, properties, true);
			if (response != null) {
			    return response;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public Integer cancelTransfer(String processId, String emrInstanceId) {
		Integer response = 0;
		List<PropertyInfo> properties = new ArrayList<PropertyInfo>();
		try {
			properties.add(createProperty("processId", processId, FemOperations.CANCEL_TRANSFER.getNamespaceURI(), PropertyInfo.STRING_CLASS));
			properties.add(createProperty("emrInstanceId", emrInstanceId, FemOperations.CANCEL_TRANSFER.getNamespaceURI(), PropertyInfo.STRING_CLASS));
			SoapPrimitive result = (SoapPrimitive) invokeSoap(FemOperations.CANCEL_TRANSFER, properties, true);
			if (result != null) {
			    Object objresult = result.getValue();
			    response = Integer.parseInt(objresult.toString());
			    return response;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public Integer processSetError(String emrInstanceId, String processId, String doctorId) {
	    Integer response = 0;
		List<PropertyInfo> properties = new ArrayList<PropertyInfo>();
		try {
			// The Java parameters run emrInstanceId, processId, doctorId, a different order from
			// processResetBack, so callers must pass them in this order. doctorId is sent as
			// userId.
			properties.add(createProperty("emrInstanceId", emrInstanceId, FemOperations.PROCESS_SET_ERROR.getNamespaceURI(), PropertyInfo.STRING_CLASS));
			properties.add(createProperty("processId", processId, FemOperations.PROCESS_SET_ERROR.getNamespaceURI(), PropertyInfo.STRING_CLASS));
			properties.add(createProperty("userId", doctorId, FemOperations.PROCESS_SET_ERROR.getNamespaceURI(), PropertyInfo.STRING_CLASS));
			SoapPrimitive result = (SoapPrimitive) invokeSoap(FemOperations.PROCESS_SET_ERROR, properties, true);
			if (result != null) {
			    Object objresult = result.getValue();
			    response = Integer.parseInt(objresult.toString());
			    return response;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public List<LocalHospitalInfo> loadLoclHospitalList(String hospitalId) {
	    List<LocalHospitalInfo> response = null;
		List<PropertyInfo> properties = new ArrayList<PropertyInfo>();
		try {
			properties.add(createProperty("hospitalId", hospitalId, FemOperations.LOAD_LOCL_HOSPITAL_LIST.getNamespaceURI(), PropertyInfo.STRING_CLASS));
			// The cast to a list is unchecked. The element type is not verified here, so a wrong
			// element type only fails where an item is used.
			response = (List<LocalHospitalInfo>)invokeSoap(FemOperations.LOAD_LOCL_HOSPITAL_LIST, properties, true);
			if (response != null) {
			    return response;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public List<EmrExpressTerms> showTree(String parentId) {
	    List<EmrExpressTerms> response = null;
		List<PropertyInfo> properties = new ArrayList<PropertyInfo>();
		try {
			// parentId is sent under the name scope.
			properties.add(createProperty("scope", parentId, FemOperations.SHOW_TREE.getNamespaceURI(), PropertyInfo.STRING_CLASS));
			response = (List<EmrExpressTerms>) invokeSoap(FemOperations.SHOW_TREE, properties, true);
			if (response != null) {
			    return response;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public Integer saveLiesLog(String msg) {
	    Integer response = 0;
		List<PropertyInfo> properties = new ArrayList<PropertyInfo>();
		try {
			// The message is sent under the name log. The integer reply follows the same
			// parse-or-0 rule as createSnapshot.
			properties.add(createProperty("log", msg,FemOperations.SAVE_LIES_LOG.getNamespaceURI(), PropertyInfo.STRING_CLASS));
			SoapPrimitive result = (SoapPrimitive) invokeSoap(FemOperations.SAVE_LIES_LOG, properties, true);
			if (result != null) {
			    Object objresult = result.getValue();
			    response = Integer.parseInt(objresult.toString());
			    return response;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return 0;
	}
}
