/*
 * Holds a list as one KvmSerializable property, named "list" and typed as a vector; the list
 * marshallers return one of these as the parsed result.
 */
package com.cysaria.ksoap.client.fem.entity;

import java.util.Hashtable;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.KvmSerializable;

public class ListWrapper<T> implements KvmSerializable {
	private List<T> list;
	
	public void setList(List<T> list){
		this.list = list;
	}
	
	@Override
	public Object getProperty(int index) {
		// The index is ignored: with a count of one, the only property is the list.
		return list;
	}
	
	@Override
	public int getPropertyCount() {
		return 1;
	}
	
	@Override
	public void getPropertyInfo(int index, Hashtable table, PropertyInfo pi) {
		pi.name = "list";
		pi.type = PropertyInfo.VECTOR_CLASS;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void setProperty(int index, Object value) {
		list = (List<T>) value;
		
	}
	

}
