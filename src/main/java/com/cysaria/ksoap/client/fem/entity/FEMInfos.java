/*
 * Bundles one user record with three lists (signatures, local hospital entries and remote hospital
 * entries) into one object that ksoap2 reads and writes through index-based property methods.
 * Indexes 0 to 3 name the same slot in getProperty, getPropertyInfo and setProperty, and
 * getPropertyCount must match them. register adds the mapping for this class and, through their
 * own register calls, for the nested user, signature and hospital types.
 */
package com.cysaria.ksoap.client.fem.entity;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class FEMInfos extends BaseObject{
	/** 用户信息 */
	private FEMUserInfo femUserInfo;
	/** 途医签批 */
	private List<HospitalUserSign> hospitalUserSigns;
	/** 本地签批医院信息 */
	private List<FEMHospitalInfo> localFEMHospitalInfos;
	/** 远程签批医院信息 */
	private List<FEMHospitalInfo> remoteFEMHospitalInfos;
	
	/**
	 * The list is created on first use, so the field stays null until an element arrives. Each
	 * call appends one element, which lets repeated setProperty(1, …) calls build up the list.
	 */
	public void addHospitalUserSignElement(HospitalUserSign signElement){
		if(null == hospitalUserSigns){
			hospitalUserSigns = new ArrayList<HospitalUserSign>();
		}
		hospitalUserSigns.add(signElement);
	}
	
	public void addLocalFEMHospitalInfo(FEMHospitalInfo femHospitalInfo){
		if(null == localFEMHospitalInfos){
			localFEMHospitalInfos = new ArrayList<FEMHospitalInfo>();
		}
		localFEMHospitalInfos.add(femHospitalInfo);
	}
	
	public void addRemoteFEMHospitalInfo(FEMHospitalInfo femHospitalInfo){
		if(null == remoteFEMHospitalInfos){
			remoteFEMHospitalInfos = new ArrayList<FEMHospitalInfo>();
		}
		remoteFEMHospitalInfos.add(femHospitalInfo);
	}
	
	public FEMUserInfo getFemUserInfo(){
		return femUserInfo;
	}
	
	public List<HospitalUserSign> getHospitalUserSigns() {
		return hospitalUserSigns;
	}
	
	public List<FEMHospitalInfo> getLocalFEMHospitalInfos() {
		return localFEMHospitalInfos;
	}
	
	/**
	 * Returns the stored lists themselves, not copies. Returns null for an index outside 0..3 or
	 * for a list that was never filled.
	 */
	@SuppressWarnings("rawtypes")
	public Object getProperty(int index) {
		Object obj = null;
		switch (index) {
		case 0:
			obj = getFemUserInfo();
			break;
		case 1:
			obj = getHospitalUserSigns();
			break;
		case 2:
			obj = getLocalFEMHospitalInfos();
			break;
		case 3:
			obj = getRemoteFEMHospitalInfos();
			break;
		default:
			break;
		}
		return obj;
	}
	
	public int getPropertyCount() {
		return 4;
	}
	
	/**
	 * For the list slots the type is the element class, not List. The wire names for slots 0, 2
	 * and 3 differ from the field names. An unknown index leaves info unchanged.
	 */
	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
		
		switch (index) {
		case 0:
			info.type = new FEMUserInfo().getClass();
			info.name = "userInfo";
			break;
		case 1:
			info.name = "hospitalUserSigns";
			info.type=new HospitalUserSign().getClass();
			break;
		case 2:
			info.name = "localHospitalInfo";
			info.type=new FEMHospitalInfo().getClass();
			break;
		case 3:
			info.name = "remoteHospitalInfo";
			info.type=new FEMHospitalInfo().getClass();
			break;
		default:
			break;
		}
	}
	
	public List<FEMHospitalInfo> getRemoteFEMHospitalInfos() {
		return remoteFEMHospitalInfos;
	}
	
	/**
	 * Maps this class as femInfos in the service namespace, then has each nested type add its own
	 * mapping. FEMHospitalInfo is registered once, although it backs two slots.
	 */
	public void register(SoapSerializationEnvelope envelope){
		envelope.addMapping("http://ws.service.cysaria.com","femInfos",this.getClass());
		new FEMUserInfo().register(envelope);
		new HospitalUserSign().register(envelope);
		new FEMHospitalInfo().register(envelope);
	}
	
	public void setFemUserInfo(FEMUserInfo femUserInfo) {
		this.femUserInfo = femUserInfo;
	}
	public void setHospitalUserSigns(List<HospitalUserSign> hospitalUserSigns) {
		this.hospitalUserSigns = hospitalUserSigns;
	}
	public void setLocalFEMHospitalInfos(
			List<FEMHospitalInfo> localFEMHospitalInfos) {
		this.localFEMHospitalInfos = localFEMHospitalInfos;
	}
	
	/**
	 * Index 0 replaces the user, while indexes 1 to 3 append one element per call. A value of the
	 * wrong type throws ClassCastException, and an unknown index is ignored.
	 */
	public void setProperty(int index, Object property) {
		switch (index) {
		case 0:
			setFemUserInfo((FEMUserInfo)property);
			break;
		case 1:
			addHospitalUserSignElement((HospitalUserSign)property);
			break;
		case 2:
			addLocalFEMHospitalInfo((FEMHospitalInfo)property);
			break;
		case 3:
			addRemoteFEMHospitalInfo((FEMHospitalInfo)property);
			break;
		default:
			break;
		}
	}
	
	public void setRemoteFEMHospitalInfos(
			List<FEMHospitalInfo> remoteFEMHospitalInfos) {
		this.remoteFEMHospitalInfos = remoteFEMHospitalInfos;
	}
}
