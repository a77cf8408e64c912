/*
 * Holds the qualified names of the fetal-monitor service's operations and replies, all in one
 * namespace. It also picks which reply types to register on an envelope for a given operation.
 * SoapCallBase.invokeSoap uses a request name both as the request element and, with its namespace,
 * as the SOAP action. It calls registerResponses through the client's registerTypes before
 * sending. Only request names are matched there; the reply names are declared alongside them.
 */
package com.cysaria.ksoap.client.fem.service;

import com.cysaria.ksoap.client.fem.entity.fem.EmrExpressTermsListMarshaller;
import com.cysaria.ksoap.client.fem.entity.fem.GetPageEmrInstanceVOResponse;
import com.cysaria.ksoap.client.fem.entity.fem.LoadUpdateInfoResponse;
import com.cysaria.ksoap.client.fem.entity.fem.LocalHospitalInfoListMarshaller;
import com.cysaria.ksoap.client.fem.entity.fem.LoginResponse;

import javax.xml.namespace.QName;

import org.ksoap2.serialization.MarshalDate;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class FemOperations {
	public static final QName LOGIN_RESPONSE = new QName("http://fetalMonitor.freelance.com", "loginResponse");

	public static final QName GET_PAGE_EMR_INSTANCE_VO_RESPONSE = new QName("http://fetalMonitor.freelance.com", "getPageEmrInstanceVOResponse");

	public static final QName LOGIN = new QName("http://fetalMonitor.freelance.com", "login");

	public static final QName GET_PAGE_EMR_INSTANCE_VO = new QName("http://fetalMonitor.freelance.com", "getPageEmrInstanceVO");

	public static final QName SNAPSHOT_CREATE_RESPONSE = new QName("http://fetalMonitor.freelance.com", "snapshotCreateResponse");

	public static final QName SNAPSHOT_CREATE = new QName("http://fetalMonitor.freelance.com", "snapshotCreate");

	public static final QName LOAD_UPDATE_INFO = new QName("http://fetalMonitor.freelance.com", "loadUpdateInfo");

	public static final QName LOAD_UPDATE_INFO_RESPONSE = new QName("http://fetalMonitor.freelance.com", "loadUpdateInfoResponse");

	public static final QName LOAD_LOCL_HOSPITAL_LIST = new QName("http://fetalMonitor.freelance.com", "loadLoclHospitalList");

	public static final QName LOAD_LOCL_HOSPITAL_LIST_RESPONSE = new QName("http://fetalMonitor.freelance.com", "loadLoclHospitalListResponse");

	public static final QName PROCESS_RESET_BACK = new QName("http://fetalMonitor.freelance.com", "processResetBack");

	/**
	 * This has the same namespace and local part as PROCESS_RESET_BACK, so QName.equals treats the
	 * two as one operation.
	 */
	public static final QName PROCESS_RESET_BACK_ALIAS = new QName("http://fetalMonitor.freelance.com", "processResetBack");

	public static final QName PROCESS_SET_ERROR = new QName("http://fetalMonitor.freelance.com", "processSetError");

	/**
	 * This equals PROCESS_SET_ERROR under QName.equals, for the same reason.
	 */
	public static final QName PROCESS_SET_ERROR_ALIAS = new QName("http://fetalMonitor.freelance.com", "processSetError");

	public static final QName SHOW_TREE = new QName("http://fetalMonitor.freelance.com", "showTree");

	public static final QName SHOW_TREE_RESPONSE = new QName("http://fetalMonitor.freelance.com", "showTreeResponse");

	public static final QName ADD_TREE_NODE = new QName("http://fetalMonitor.freelance.com", "addTreeNode");

	public static final QName ADD_TREE_NODE_RESPONSE = new QName("http://fetalMonitor.freelance.com", "addTreeNodeResponse");

	public static final QName EDIT_TREE_NODE = new QName("http://fetalMonitor.freelance.com", "editTreeNode");

	public static final QName EDIT_TREE_NODE_RESPONSE = new QName("http://fetalMonitor.freelance.com", "editTreeNodeResponse");

	public static final QName DO_TRANSFER = new QName("http://fetalMonitor.freelance.com", "doTransfer");

	public static final QName DO_TRANSFER_RESPONSE = new QName("http://fetalMonitor.freelance.com", "doTransferResponse");

	/**
	 * The local part is sent unchanged as the request element and inside the SOAP action, so it
	 * must match the server's operation name character for character.
	 */
	public static final QName CANCEL_TRANSFER = new QName("http://fetalMonitor.freelance.com", "cancleTransfer");

	public static final QName CANCEL_TRANSFER_RESPONSE = new QName("http://fetalMonitor.freelance.com", "cancleTransferResponse");
	
	public static final QName SAVE_LIES_LOG = new QName("http://fetalMonitor.freelance.com", "saveLiesLog");

	public static final QName SAVE_LIES_LOG_RESPONSE = new QName("http://fetalMonitor.freelance.com", "saveLiesLogResponse");

	/**
	 * Matches the request QName rather than the reply QName, because invokeSoap passes the
	 * operation it is sending. An operation with no branch here registers nothing. Its reply is
	 * then read as whatever the envelope yields by default, such as the SoapPrimitive that the
	 * integer-returning client methods expect.
	 */
	public static void registerResponses(SoapSerializationEnvelope soapEnvelope, QName operationQName) {
		if (LOGIN.equals(operationQName)) {
			LoginResponse marshaller = new LoginResponse();
			marshaller.register(soapEnvelope);
		} else if (LOAD_UPDATE_INFO.equals(operationQName)) {
			LoadUpdateInfoResponse marshaller = new LoadUpdateInfoResponse();
			marshaller.register(soapEnvelope);
		} else if (LOAD_LOCL_HOSPITAL_LIST.equals(operationQName)) {
			LocalHospitalInfoListMarshaller marshaller = new LocalHospitalInfoListMarshaller();
			marshaller.register(soapEnvelope);
		} else if (GET_PAGE_EMR_INSTANCE_VO.equals(operationQName)) {
			GetPageEmrInstanceVOResponse marshaller = new GetPageEmrInstanceVOResponse();
			marshaller.register(soapEnvelope);
			// MarshalDate is registered as well, so date values in this operation's reply can be
			// read as dates.
			new MarshalDate().register(soapEnvelope);
		} else if (SHOW_TREE.equals(operationQName)) {
			// showTree registers the date marshaller too, plus the marshaller for its list of
			// terms.
			new MarshalDate().register(soapEnvelope);
			new EmrExpressTermsListMarshaller().register(soapEnvelope);
		}
	}
}
