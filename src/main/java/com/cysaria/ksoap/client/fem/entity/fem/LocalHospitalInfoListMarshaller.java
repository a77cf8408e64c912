/*
 * Custom ksoap2 Marshal that reads the element named by
 * FemOperations.LOAD_LOCL_HOSPITAL_LIST_RESPONSE into a ListWrapper of LocalHospitalInfo. register
 * stores the envelope, binds that element to this marshaller and maps LocalHospitalInfo.
 * readInstance loops over the child elements, hands each one to the stored envelope, then verifies
 * the closing tag.
 */
package com.cysaria.ksoap.client.fem.entity.fem;

import com.cysaria.ksoap.client.fem.service.FemOperations;
import com.cysaria.ksoap.client.fem.entity.ListWrapper;
import com.cysaria.ksoap.client.fem.entity.LocalHospitalInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class LocalHospitalInfoListMarshaller implements Marshal {

	/**
	 * Set only by register. Parsing before that throws NullPointerException at registry.readInstance.
	 */
	SoapSerializationEnvelope registry;

	@Override
	public Object readInstance(XmlPullParser xp, String namespace, String name,
			PropertyInfo expected) throws IOException,
			XmlPullParserException {
		
        ListWrapper<LocalHospitalInfo> wrapper = new ListWrapper<LocalHospitalInfo>();
		List<LocalHospitalInfo> list = new ArrayList<LocalHospitalInfo>();
		
		String listName = xp.getName();
		
		// read child elements until the closing tag of the list
		while(xp.nextTag() != XmlPullParser.END_TAG){
			// nextTag skips whitespace and stops at the next start or end tag, so zero children
			// give an empty list. Each child is built as the class mapped to localHospitalInfo,
			// whatever its own tag name.
			LocalHospitalInfo obj = (LocalHospitalInfo)registry.readInstance(xp, "http://ws.service.cysaria.com", "localHospitalInfo", null);
			list.add(obj);
		}
		
		wrapper.setList(list);
		
		xp.require(XmlPullParser.END_TAG, null, listName);
		
		return wrapper;
	}

	@Override
	public void writeInstance(XmlSerializer serializer, Object obj) throws IOException {
	
	}

	@Override
	public void register(SoapSerializationEnvelope sRegistry) {
		this.registry = sRegistry;
		sRegistry.addMapping(FemOperations.LOAD_LOCL_HOSPITAL_LIST_RESPONSE.getNamespaceURI(), FemOperations.LOAD_LOCL_HOSPITAL_LIST_RESPONSE.getLocalPart(), getClass(), this);
		new LocalHospitalInfo().register(sRegistry);
	}

	

}
