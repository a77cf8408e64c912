/*
 * Represents one hospital entry (id, pId, name, beArea and beHospital) as five string properties
 * that ksoap2 maps under localHospitalInfo. Indexes 0 to 4 line up across getProperty,
 * getPropertyInfo and setProperty, and getPropertyCount must stay at that size.
 */
package com.cysaria.ksoap.client.fem.entity;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class LocalHospitalInfo extends BaseObject{
	private String id;
	private String pId;
	private String name;
	private String beArea;
	private String beHospital;
	
	
	public String getBeArea() {
		return beArea;
	}
	public String getBeHospital() {
		return beHospital;
	}
	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	
	@Override
	public int getPropertyCount() {
		return 5;
	}
	/**
	 * Sets the string type for every slot before naming it. An index outside 0..4 keeps the type
	 * and gets no name.
	 */
	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int index, Hashtable hashTable, PropertyInfo info) {
		info.type = PropertyInfo.STRING_CLASS;
		switch(index) {
			case 0: info.name = "id";break ;
			case 1: info.name = "pId";break;
			case 2: info.name = "name";break;
			case 3: info.name = "beArea";break;
			case 4: info.name = "beHospital";break;
		}
		
	}
	public String getpId() {
		return pId;
	}
	
	/**
	 * Returns null for an index outside 0..4 or an unset field.
	 */
	@Override
	public Object getProperty(int index) {
		String obj = null;
		
		switch(index) {
			case 0: obj = getId();break;
			case 1: obj = getpId();break;
			case 2: obj = getName();break;
			case 3: obj = getBeArea();break;
			case 4: obj = getBeHospital();break;
		}
		
		return obj;
	}
	
	/**
	 * Registers only this class; all five properties are strings, so no nested mapping is needed.
	 */
	public void register(SoapSerializationEnvelope envelope){
		envelope.addMapping("http://ws.service.cysaria.com","localHospitalInfo",this.getClass());
	}
	
	
	public void setBeArea(String beArea) {
		this.beArea = beArea;
	}
	public void setBeHospital(String beHospital) {
		this.beHospital = beHospital;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Each slot stores obj.toString(), so a null value throws NullPointerException. An unknown
	 * index is ignored.
	 */
	@Override
	public void setProperty(int i, Object obj) {
		switch(i) {
			case 0: setId(obj.toString());break;
			case 1: setpId(obj.toString());break;
			case 2: setName(obj.toString());break;
			case 3: setBeArea(obj.toString());break;
			case 4: setBeHospital(obj.toString());break;
		}
	}
	public void setpId(String pId) {
		this.pId = pId;
	}

}
