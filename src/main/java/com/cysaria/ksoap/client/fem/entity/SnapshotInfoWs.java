/*
 * Maps a ten-field snapshot record to ksoap2 indexed properties: eight strings and two booleans,
 * in a fixed index order shared by getProperty, getPropertyInfo and setProperty, whose switches
 * call the getters and setters below. Incoming values are converted through toString, except
 * updateView, which is cast. register adds only this type's own mapping, because no field is a
 * nested object.
 */
package com.cysaria.ksoap.client.fem.entity;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class SnapshotInfoWs extends BaseObject {
	
	private Boolean beTransfered;
	private String conclusion;
	private String emrInstanceId;
	private String finding;
	private String hospitalId;
	private String processId;
	private String remoteSignItemId;
	/**
	 * Starts as false, while beTransfered starts as null, so an updateView that is never set still
	 * reads as false.
	 */
	private Boolean updateView = false;
	private String userId;
	private String userSignId;
	
	
	
	public Boolean getBeTransfered() {
		return beTransfered;
	}
	
	public String getConclusion() {
		return conclusion;
	}
	
	public String getEmrInstanceId() {
		return emrInstanceId;
	}
	
	public String getFinding() {
		return finding;
	}
	
	public String getHospitalId() {
		return hospitalId;
	}
	
	public String getProcessId() {
		return processId;
	}
	
	@Override
	public Object getProperty(int index) {
		Object result = null;
		// The index order here differs from the field declaration order; getPropertyInfo and
		// setProperty must use the same numbering, or values land under the wrong names.
		switch(index){
			case 0:
				result = this.getEmrInstanceId();
				break;
			case 1:
				result = this.getProcessId();
				break;
			case 2:
				result = this.getUserId();
				break;
			case 3:
				result = this.getUserSignId();
				break;
			case 4:
				result = this.getHospitalId();
				break;
			case 5:
				result = this.getBeTransfered();
				break;
			case 6:
				result = this.getFinding();
				break;
			case 7:
				result = this.getConclusion();
				break;
			case 8:
				result = this.getRemoteSignItemId();
				break;
			case 9:
				result = this.getUpdateView();
				break;
		}
		return result;
	}
	
	@Override
	public int getPropertyCount() {
		return 10;
	}
	
	@Override
	public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
		// Set before the switch as the default for the eight string indexes; cases 5 and 9
		// overwrite it with the boolean type, and an unknown index keeps the string type with no
		// name.
		info.type = PropertyInfo.STRING_CLASS;
		switch(index){
			case 0:
				info.name = "emrInstanceId";
				break;
			case 1:
				info.name = "processId";
				break;
			case 2:
				info.name = "userId";
				break;
			case 3:
				info.name = "userSignId";
				break;
			case 4:
				info.name = "hospitalId";
				break;
			case 5:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "beTransfered";
				break;
			case 6:
				info.name = "finding";
				break;
			case 7:
				info.name = "conclusion";
				break;
			case 8:
				info.name = "remoteSignItemId";
				break;
			case 9:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "updateView";
				break;
		}
	}
	
	public String getRemoteSignItemId() {
		return remoteSignItemId;
	}
	
	public Boolean getUpdateView() {
		return updateView;
	}
	
	public String getUserId() {
		return userId;
	}
	
	public String getUserSignId() {
		return userSignId;
	}
	
	@Override
	public void register(SoapSerializationEnvelope sRegistry) {
		sRegistry.addMapping("http://ws.service.cysaria.com","snapshotInfoWs",getClass());
	}
	
	public void setBeTransfered(Boolean beTransfered) {
		this.beTransfered = beTransfered;
	}
	
	public void setConclusion(String conclusion) {
		this.conclusion = conclusion;
	}
	
	/**
	 * The parameter name differs, but this sets emrInstanceId, property index 0.
	 */
	public void setEmrInstanceId(String emrId) {
		this.emrInstanceId = emrId;
	}
	
	public void setFinding(String finding) {
		this.finding = finding;
	}
	
	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}
	
	public void setProcessId(String processId) {
		this.processId = processId;
	}
	
	@Override
	public void setProperty(int index, Object obj) {
		// Every case except 9 calls toString on the value, so a null value throws
		// NullPointerException.
		switch(index){
			case 0:
				this.setEmrInstanceId(obj.toString());
				break;
			case 1:
				this.setProcessId(obj.toString());
				break;
			case 2:
				this.setUserId(obj.toString());
				break;
			case 3:
				this.setUserSignId(obj.toString());
				break;
			case 4:
				this.setHospitalId(obj.toString());
				break;
			case 5:
				// parseBoolean ignores case and yields true only for the text "true": "TRUE" gives
				// true, while "1" or "yes" gives false.
				this.setBeTransfered(Boolean.parseBoolean(obj.toString()));
				break;
			case 6:
				this.setFinding(obj.toString());
				break;
			case 7:
				this.setConclusion(obj.toString());
				break;
			case 8:
				this.setRemoteSignItemId(obj.toString());
				break;
			case 9:
				// Unlike case 5, this is a direct cast, so the value must already be a Boolean or
				// a ClassCastException is thrown.
				this.setUpdateView((Boolean) obj);
				break;
		}
	}
	
	public void setRemoteSignItemId(String remoteSignItemId) {
		this.remoteSignItemId = remoteSignItemId;
	}
	
	public void setUpdateView(Boolean updateView) {
		this.updateView = updateView;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	public void setUserSignId(String userSignId) {
		this.userSignId = userSignId;
	}
}
