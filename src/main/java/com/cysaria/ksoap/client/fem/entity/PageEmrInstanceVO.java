/*
 * Carries one page of EmrInstanceBO records and its paging counts as five ksoap2 indexed
 * properties, numbered the same way in getProperty, getPropertyInfo and setProperty. On reading,
 * index 0 appends one record per call and indexes 1 to 4 parse integers from text; register maps
 * this type, then the record type.
 */
package com.cysaria.ksoap.client.fem.entity;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class PageEmrInstanceVO extends BaseObject {
	
	private List<EmrInstanceBO> data;
	private int itemCount;
	private int page;
	private int pageCount;
	private int pageSize;
	
	/**
	 * Creates the list lazily, so data stays null until the first record arrives, and getData then
	 * returns null rather than an empty list.
	 */
	public void addEmrInstanceBOElement(EmrInstanceBO emrInstanceBO) {
		if (this.data == null) {
			this.data = new ArrayList<EmrInstanceBO>();
		}
		this.data.add(emrInstanceBO);
	}
	
	public List<EmrInstanceBO> getData() {
		return data;
	}
	
	public int getItemCount() {
		return itemCount;
	}
	
	public int getPage() {
		return page;
	}
	
	public int getPageCount() {
		return pageCount;
	}
	
	public int getPageSize() {
		return pageSize;
	}
	
	@Override
	public Object getProperty(int index) {
		Object result = null;
		// Indexes outside 0 to 4 fall through and return null.
		switch(index){
		case 0:
			result = this.getData();
			break;
		case 1:
			result = this.getItemCount();
			break;
		case 2:
			result = this.getPage();
			break;
		case 3:
			result = this.getPageCount();
			break;
		case 4:
			result = this.getPageSize();
			break;
		}
		return result;
	}
	
	@Override
	public int getPropertyCount() {
		return 5;
	}
	
	@Override
	public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
		switch(index){
		case 0:
			// Declares the type of a single record, not a list, because each record arrives
			// through its own setProperty call and is appended; same as EmrInstanceBO.class.
			info.type = new EmrInstanceBO().getClass();
			info.name = "data";
			break;
		case 1:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "itemCount";
			break;
		case 2:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "page";
			break;
		case 3:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "pageCount";
			break;
		case 4:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "pageSize";
			break;
		}
		
	}
	
	@Override
	public void register(SoapSerializationEnvelope sRegistry) {
		sRegistry.addMapping("http://ws.service.cysaria.com","pageEmrInstanceVO",getClass());
		// Registers the record type as well, so the envelope can build the EmrInstanceBO that
		// setProperty casts at index 0.
		new EmrInstanceBO().register(sRegistry);
	}
	
	public void setData(List<EmrInstanceBO> list) {
		this.data = list;
	}
	
	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}
	
	public void setPage(int page) {
		this.page = page;
	}
	
	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}
	
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	
	@Override
	public void setProperty(int index, Object obj) {
		switch(index){
		case 0:
			this.addEmrInstanceBOElement((EmrInstanceBO)obj);
			break;
		case 1:
			// Parses from the text form, so a value "25" becomes 25; non-numeric text throws
			// NumberFormatException and a null value throws NullPointerException.
			this.setItemCount(Integer.parseInt(obj.toString()));
			break;
		case 2:
			this.setPage(Integer.parseInt(obj.toString()));
			break;
		case 3:
			this.setPageCount(Integer.parseInt(obj.toString()));
			break;
		case 4:
			this.setPageSize(Integer.parseInt(obj.toString()));
			break;
		}
		
	}
}
