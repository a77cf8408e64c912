/*
 * Holds one user's account and hospital details plus two role flags, and exposes them to ksoap2 as
 * eight indexed properties. Slots 0 to 5 are strings and slots 6 and 7 are booleans, in the same
 * order in getProperty, getPropertyInfo and setProperty. register maps the class as femUserInfo
 * and has no nested types to add.
 */
package com.cysaria.ksoap.client.fem.entity;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class FEMUserInfo extends BaseObject {
	private String id;
	private String hospitalId;
	private String hospitalName;
	private String password;
	private String realName;
	private String userName;
	private Boolean remoteDoctor;
	private Boolean localDoctor;
	
	/**
	 * FEMInfos creates instances through this constructor to get the class for its property info
	 * and to call register.
	 */
	public FEMUserInfo(){}
	
	public String getHospitalId() {
		return hospitalId;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public String getId() {
		return id;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public int getPropertyCount() {
		return 8;
	}

	/**
	 * Sets info.type to string first, so only slots 6 and 7 need to override it. An index outside
	 * 0..7 still receives the string type but no name.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int index, Hashtable hashTable, PropertyInfo info) {
		info.type = PropertyInfo.STRING_CLASS;
		switch(index) {
			case 0: info.name = "id";break ;
			case 1: info.name = "hospitalId";break;
			case 2: info.name = "hospitalName";break;
			case 3: info.name = "password";break;
			case 4: info.name = "realName";break;
			case 5: info.name = "userName";break;
			case 6: info.name = "remoteDoctor";info.type=PropertyInfo.BOOLEAN_CLASS;break;
			case 7: info.name = "localDoctor";info.type=PropertyInfo.BOOLEAN_CLASS;break;
		}
	}

	public String getRealName() {
		return realName;
	}
	
	public Boolean getLocalDoctor() {
		return localDoctor;
	}
	
	public String getPassword() {
		return password;
	}

	/**
	 * Returns null for an index outside 0..7 as well as for an unset field. The flags come back as
	 * boxed Booleans.
	 */
	@Override
	public Object getProperty(int index) {
		Object obj = null;
		switch(index) {
			case 0: obj = getId();break;
			case 1: obj = getHospitalId();break;
			case 2: obj = getHospitalName();break;
			case 3: obj = getPassword();break;
			case 4: obj = getRealName();break;
			case 5: obj = getUserName();break;
			case 6: obj = getRemoteDoctor();break;
			case 7: obj = getLocalDoctor();break;
		}
		return obj;
	}

	public Boolean getRemoteDoctor() {
		return remoteDoctor;
	}

	public String getUserName() {
		return userName;
	}

	public void register(SoapSerializationEnvelope envelope){
		envelope.addMapping("http://ws.service.cysaria.com","femUserInfo",this.getClass());
	}
	
	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLocalDoctor(Boolean localDoctor) {
		this.localDoctor = localDoctor;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * The string slots take obj.toString(), so a null value throws NullPointerException. Slots 6
	 * and 7 cast directly, so they need a Boolean instance or null, and a text value such as
	 * "true" throws ClassCastException. FEMUpdInfo, by contrast, parses its flags from text.
	 */
	@Override
	public void setProperty(int i, Object obj) {
		switch(i) {
			case 0: setId(obj.toString());break;
			case 1: setHospitalId(obj.toString());break;
			case 2: setHospitalName(obj.toString());break;
			case 3: setPassword(obj.toString());break;
			case 4: setRealName(obj.toString());break;
			case 5: setUserName(obj.toString());break;
			case 6: setRemoteDoctor((Boolean)obj);break;
			case 7: setLocalDoctor((Boolean)obj);break;
		}
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public void setRemoteDoctor(Boolean remoteDoctor) {
		this.remoteDoctor = remoteDoctor;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
	
}
