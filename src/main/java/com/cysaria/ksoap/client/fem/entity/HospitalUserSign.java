/*
 * Describes one stored signature entry as seven string properties for ksoap2: id, directory,
 * several names, a suffix and the owning user id. The property order is id, directory,
 * originalName, serialName, signName, suffix, userId, which differs from the field declaration
 * order. The switches in getProperty, getPropertyInfo and setProperty must therefore be kept
 * matched by index, not by field position.
 */
package com.cysaria.ksoap.client.fem.entity;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class HospitalUserSign extends BaseObject{
	private String id;
	private String directory;
	private String serialName;
	private String signName;
	private String originalName;
	private String suffix;
	private String userId;
	
	/**
	 * FEMInfos calls this constructor to get the class for slot 1 and to call register.
	 */
	public HospitalUserSign(){}
	
	
	public String getDirectory() {
		return directory;
	}

	public String getId() {
		return id;
	}

	public String getOriginalName() {
		return originalName;
	}

	@Override
	public int getPropertyCount() {
		return 7;
	}
	
	/**
	 * Every slot is a string, so the type is set once before the switch. An index outside 0..6
	 * keeps the string type but gets no name.
	 */
	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int index, Hashtable hashTable,
			PropertyInfo info) {
		info.type = PropertyInfo.STRING_CLASS;
		switch(index) {
			case 0: info.name = "id";break ;
			case 1: info.name = "directory";break;
			case 2: info.name = "originalName";break;
			case 3: info.name = "serialName";break;
			case 4: info.name = "signName";break;
			case 5: info.name = "suffix";break;
			case 6: info.name = "userId";break;
		}
	}

	public String getSerialName() {
		return serialName;
	}

	public String getSignName() {
		return signName;
	}

	public String getSuffix() {
		return suffix;
	}

	public String getUserId() {
		return userId;
	}

	@Override
	public Object getProperty(int index) {
		// Typed as String because every property here is a string; an unknown index returns null.
		String obj = null;
		switch(index) {
			case 0: obj = getId();break;
			case 1: obj = getDirectory();break;
			case 2: obj = getOriginalName();break;
			case 3: obj = getSerialName();break;
			case 4: obj = getSignName();break;
			case 5: obj = getSuffix();break;
			case 6: obj = getUserId();break;
		}
		return obj;
	}
	
	/**
	 * Maps only this class, because its string-only properties need no nested mappings.
	 */
	public void register(SoapSerializationEnvelope envelope){
		envelope.addMapping("http://ws.service.cysaria.com","hospitalUserSign",this.getClass());
	}

	public void setDirectory(String directory) {
		this.directory = directory;
	}
	
	public void setId(String id) {
		this.id = id;
	}

	public void setOriginalName(String originalName) {
		this.originalName = originalName;
	}

	/**
	 * Every slot converts through toString(), so a null value throws NullPointerException, and any
	 * other object is stored as its text form. An index outside 0..6 is ignored.
	 */
	@Override
	public void setProperty(int i, Object obj) {
		switch(i) {
			case 0: setId(obj.toString());break;
			case 1: setDirectory(obj.toString());break;
			case 2: setOriginalName(obj.toString());break;
			case 3: setSerialName(obj.toString());break;
			case 4: setSignName(obj.toString());break;
			case 5: setSuffix(obj.toString());break;
			case 6: setUserId(obj.toString());break;
		}
	}
	
	public void setSerialName(String serialName) {
		this.serialName = serialName;
	}

	public void setSignName(String signName) {
		this.signName = signName;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	
}
