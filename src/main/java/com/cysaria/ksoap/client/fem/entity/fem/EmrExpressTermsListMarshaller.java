/*
 * Custom ksoap2 Marshal that turns the element named by FemOperations.SHOW_TREE_RESPONSE into a
 * ListWrapper of EmrExpressTerms. register must run first: it keeps the envelope, binds that
 * element to this marshaller and maps EmrExpressTerms. readInstance then builds each child through
 * the kept envelope and checks the closing tag.
 */
package com.cysaria.ksoap.client.fem.entity.fem;

import com.cysaria.ksoap.client.fem.service.FemOperations;
import com.cysaria.ksoap.client.fem.entity.EmrExpressTerms;
import com.cysaria.ksoap.client.fem.entity.ListWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class EmrExpressTermsListMarshaller implements Marshal {

	/**
	 * Set only by register. Parsing before that throws NullPointerException at registry.readInstance.
	 */
	SoapSerializationEnvelope registry;

	@Override
	public Object readInstance(XmlPullParser xp, String namespace, String name,
			PropertyInfo expected) throws IOException,
			XmlPullParserException {
		ListWrapper<EmrExpressTerms> wrapper = new ListWrapper<EmrExpressTerms>();
		List<EmrExpressTerms> list = new ArrayList<EmrExpressTerms>();
		
		// Saved so the closing tag can be checked against this opening one after the loop.
		String listName = xp.getName();
		
		PropertyInfo pi = new PropertyInfo();
		
		pi.type = EmrExpressTerms.class;
		// read child elements until the closing tag of the list
		while(xp.nextTag() != XmlPullParser.END_TAG){
			// Built as the class mapped to emrExpressTerms, whatever the child's own tag name; the
			// envelope consumes the child through its end tag, so the loop's nextTag moves to the
			// next sibling or to the list's close.
			EmrExpressTerms obj = (EmrExpressTerms)registry.readInstance(xp, "http://ws.service.cysaria.com", "emrExpressTerms", null);
			list.add(obj);
		}
		
		wrapper.setList(list);
		
		// Throws XmlPullParserException unless the parser sits on the list's own end tag; with no
		// children the loop exits at once and this check passes.
		xp.require(XmlPullParser.END_TAG, null, listName);
		
		return wrapper;
	}

	@Override
	public void writeInstance(XmlSerializer serializer, Object obj) throws IOException {
	}

	@Override
	public void register(SoapSerializationEnvelope sRegistry) {
		this.registry = sRegistry;
		sRegistry.addMapping(FemOperations.SHOW_TREE_RESPONSE.getNamespaceURI(), FemOperations.SHOW_TREE_RESPONSE.getLocalPart(), getClass(), this);
		new EmrExpressTerms().register(sRegistry);
	}

}
