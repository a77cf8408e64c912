/*
 * Carries one upload record as 21 indexed properties for ksoap2: identifiers, uploaded XML data,
 * diagnosis text, signing fields, transfer flags, four process counters and a list of hospital
 * entries. getProperty, getPropertyInfo and setProperty share one index order. That order follows
 * the field order except that transferedHospitalId sits last at index 20. Adding a property
 * therefore means changing all three switches and the count in getPropertyCount together.
 */
package com.cysaria.ksoap.client.fem.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class FEMUpdInfo extends BaseObject implements Serializable{

	private String emrInstanceId;
	private String processId;
	/** 上传数据 */
	private String xmlData;
	private String locaDocName;
	private String humanGestationalWeek;
	private String finding;		//超声诊断
	private String findingId;	//最新诊断ID
	private String lastDiagnosis;	//提交诊断
	/**
	 * Null until setHospitalList or the first addLocalFEMHospitalInfo call.
	 */
	private List<FEMHospitalInfo> hospitalList;	// 本地联动签批List
	
	private String remoteSignItemId;
	private String userSign;
	private String locaMobile;
	private String localAdvice;
	
	private String startTime;
	/**
	 * Sent and received at index 20, after the process counters, rather than at its field
	 * position.
	 */
	private String transferedHospitalId;//被转诊的医院ID
	
	/**
	 * Boxed so they can be null before being set; setProperty always stores a non-null value here.
	 */
	private Boolean beTransfered;					//医院是否在转诊中
	private Boolean hasTransfered;				//医院是否转诊成功
	
	/**
	 * Kept as Integer so they can be null. They are declared to ksoap2 as strings and parsed from
	 * text by setProperty.
	 */
	private Integer processBeWaiting;
	private Integer processBeRunning;
	private Integer processBeDone;
	private Integer processBeError;
	
	/**
	 * Creates the list lazily and appends one entry per call; setProperty index 8 goes through
	 * here, so repeated entries accumulate instead of replacing each other.
	 */
	public void addLocalFEMHospitalInfo(FEMHospitalInfo femHospitalInfo){
		if(null == hospitalList){
			hospitalList = new ArrayList<FEMHospitalInfo>();
		}
		hospitalList.add(femHospitalInfo);
	}
	
	public Boolean getBeTransfered() {
		return beTransfered;
	}
	
	public String getEmrInstanceId() {
		return emrInstanceId;
	}
	
	public String getFinding() {
		return finding;
	}
	
	public String getFindingId() {
		return findingId;
	}
	
	public Boolean getHasTransfered() {
		return hasTransfered;
	}
	
	public List<FEMHospitalInfo> getHospitalList() {
		return hospitalList;
	}
	
	public String getHumanGestationalWeek() {
		return humanGestationalWeek;
	}
	
	public String getLastDiagnosis() {
		return lastDiagnosis;
	}
	
	public String getLocaDocName() {
		return locaDocName;
	}
	
	public String getLocaMobile() {
		return locaMobile;
	}
	
	public String getLocalAdvice() {
		return localAdvice;
	}
	
	public Integer getProcessBeDone() {
		return processBeDone;
	}
	
	public Integer getProcessBeError() {
		return processBeError;
	}
	
	public Integer getProcessBeRunning() {
		return processBeRunning;
	}
	
	public Integer getProcessBeWaiting() {
		return processBeWaiting;
	}
	
	public String getProcessId() {
		return processId;
	}
	
	/**
	 * Returns null for an index outside 0..20 as well as for an unset field. Slot 8 returns the
	 * live list, and the Boolean and Integer slots return their boxed values.
	 */
	@Override
	public Object getProperty(int index) {
		Object obj = null;
		
		switch(index) {
			case 0: obj = getEmrInstanceId();break;
			case 1: obj = getProcessId();break;
			case 2: obj = getXmlData();break;
			case 3: obj = getLocaDocName();break;
			case 4: obj = getHumanGestationalWeek();break;
			case 5: obj = getFinding();break;
			case 6: obj = getFindingId();break;
			case 7: obj = getLastDiagnosis();break;
			case 8: obj = getHospitalList();break;
			case 9: obj = getRemoteSignItemId();break;
			case 10: obj = getUserSign();break;
			case 11: obj = getLocaMobile();break;
			case 12: obj = getLocalAdvice();break;
			case 13: obj = getStartTime();break;
			case 14: obj = getBeTransfered();break;
			case 15: obj = getHasTransfered();break;
			case 16: obj = getProcessBeWaiting();break;
			case 17: obj = getProcessBeRunning();break;
			case 18: obj = getProcessBeDone();break;
			case 19: obj = getProcessBeError();break;
			case 20: obj = getTransferedHospitalId();break;
		}
		
		return obj;
	}
	
	/**
	 * Must equal the number of cases in the three property switches, so indexes 0 to 20.
	 */
	@Override
	public int getPropertyCount() {
		return 21;
	}
	
	/**
	 * Every slot starts as a string type. Only slot 8 (element class FEMHospitalInfo) and slots 14
	 * and 15 (boolean) override it, so the Integer counters at 16 to 19 are described as strings.
	 * An unknown index gets the string type and no name.
	 */
	@Override
	public void getPropertyInfo(int i, Hashtable table, PropertyInfo info) {
		info.type = PropertyInfo.STRING_CLASS;
		switch(i) {
			case 0: info.name = "emrInstanceId";break;
			case 1: info.name = "processId";break;
			case 2: info.name = "xmlData";break;
			case 3: info.name = "locaDocName";break;
			case 4: info.name = "humanGestationalWeek";break;
			case 5: info.name = "finding";break;
			case 6: info.name = "findingId";break;
			case 7: info.name = "lastDiagnosis";break;
			case 8: info.type=new FEMHospitalInfo().getClass();info.name = "hospitalList";break;
			case 9: info.name = "remoteSignItemId";break;
			case 10: info.name = "userSign";break;
			case 11: info.name = "locaMobile";break;
			case 12: info.name = "localAdvice";break;
			case 13: info.name = "startTime";break;
			case 14: info.type = PropertyInfo.BOOLEAN_CLASS;info.name = "beTransfered";break;
			case 15: info.type = PropertyInfo.BOOLEAN_CLASS;info.name = "hasTransfered";break;
			case 16: info.name = "processBeWaiting";break;
			case 17: info.name = "processBeRunning";break;
			case 18: info.name = "processBeDone";break;
			case 19: info.name = "processBeError";break;
			case 20: info.name = "transferedHospitalId";break;
		}
	}
	
	public String getRemoteSignItemId() {
		return remoteSignItemId;
	}
	
	public String getStartTime() {
		return startTime;
	}
	
	public String getTransferedHospitalId() {
		return transferedHospitalId;
	}
	
	public String getUserSign() {
		return userSign;
	}

	public String getXmlData() {
		return xmlData;
	}
	/**
	 * Maps this class as femUpdInfo and registers FEMHospitalInfo, the element type of
	 * hospitalList, so that incoming list entries can be built.
	 */
	public void register(SoapSerializationEnvelope envelope){
		envelope.addMapping("http://ws.service.cysaria.com","femUpdInfo",this.getClass());
		new FEMHospitalInfo().register(envelope);
	}
	public void setBeTransfered(Boolean beTransfered) {
		this.beTransfered = beTransfered;
	}
	public void setEmrInstanceId(String emrInstanceId) {
		this.emrInstanceId = emrInstanceId;
	}
	public void setFinding(String finding) {
		this.finding = finding;
	}
	public void setFindingId(String findingId) {
		this.findingId = findingId;
	}
	public void setHasTransfered(Boolean hasTransfered) {
		this.hasTransfered = hasTransfered;
	}
	public void setHospitalList(List<FEMHospitalInfo> hospitalList) {
		this.hospitalList = hospitalList;
	}
	public void setHumanGestationalWeek(String humanGestationalWeek) {
		this.humanGestationalWeek = humanGestationalWeek;
	}
	public void setLastDiagnosis(String lastDiagnosis) {
		this.lastDiagnosis = lastDiagnosis;
	}
	public void setLocaDocName(String locaDocName) {
		this.locaDocName = locaDocName;
	}
	public void setLocaMobile(String locaMobile) {
		this.locaMobile = locaMobile;
	}
	public void setLocalAdvice(String localAdvice) {
		this.localAdvice = localAdvice;
	}
	public void setProcessBeDone(Integer processBeDone) {
		this.processBeDone = processBeDone;
	}
	public void setProcessBeError(Integer processBeError) {
		this.processBeError = processBeError;
	}
	public void setProcessBeRunning(Integer processBeRunning) {
		this.processBeRunning = processBeRunning;
	}
	public void setProcessBeWaiting(Integer processBeWaiting) {
		this.processBeWaiting = processBeWaiting;
	}
	public void setProcessId(String processId) {
		this.processId = processId;
	}
	
	/**
	 * Most slots convert through toString(), so a null value throws NullPointerException. An index
	 * outside 0..20 is ignored.
	 */
	@Override
	public void setProperty(int i, Object property) {
		switch(i) {
			case 0: setEmrInstanceId(property.toString());break;
			case 1: setProcessId(property.toString());break;
			case 2: setXmlData(property.toString());break;
			case 3: setLocaDocName(property.toString());break;
			case 4: setHumanGestationalWeek(property.toString());break;
			case 5: setFinding(property.toString());break;
			case 6: setFindingId(property.toString());break;
			case 7: setLastDiagnosis(property.toString());break;
			// Appends rather than replaces, so each received hospital entry adds one item.
			case 8: addLocalFEMHospitalInfo((FEMHospitalInfo)property);break;
			case 9: setRemoteSignItemId(property.toString());break;
			case 10: setUserSign(property.toString());break;
			// These two slots cast instead of calling toString(): they accept null, but they need
			// a String and throw ClassCastException for any other type.
			case 11: setLocaMobile((String)property);break;
			case 12: setLocalAdvice((String)property);break;
			case 13: setStartTime(property.toString());break;
			// parseBoolean yields true only for "true" in any letter case, so "TRUE" stores true
			// while "yes" or "1" stores false.
			case 14: setBeTransfered(Boolean.parseBoolean(property.toString()));break;
			case 15: setHasTransfered(Boolean.parseBoolean(property.toString()));break;
			// parseInt("3") stores 3, while text such as "3.0" or an empty string throws
			// NumberFormatException.
			case 16: setProcessBeWaiting(Integer.parseInt(property.toString()));break;
			case 17: setProcessBeRunning(Integer.parseInt(property.toString()));break;
			case 18: setProcessBeDone(Integer.parseInt(property.toString()));break;
			case 19: setProcessBeError(Integer.parseInt(property.toString()));break;
			case 20: setTransferedHospitalId(property.toString());break;
		}
	}
	
	public void setRemoteSignItemId(String remoteSignItemId) {
		this.remoteSignItemId = remoteSignItemId;
	}
	
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	
	public void setTransferedHospitalId(String transferedHospitalId) {
		this.transferedHospitalId = transferedHospitalId;
	}
	
	public void setUserSign(String userSign) {
		this.userSign = userSign;
	}

	public void setXmlData(String xmlData) {
		this.xmlData = xmlData;
	}

}
