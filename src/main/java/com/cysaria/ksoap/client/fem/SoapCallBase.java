/*
 * Sends one SOAP 1.1 call per invokeSoap. It builds the request element from the operation name
 * and the property list, and registers the subclass's reply types on the envelope. It attaches the
 * stored session cookie only when the call needs authentication, posts to the subclass's endpoint,
 * saves any Set-Cookie reply header back through the subclass, and returns the parsed response
 * body. Subclasses supply the endpoint, the header elements, the type registrations and the
 * storage for the cookie.
 */
package com.cysaria.ksoap.client.fem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.xmlpull.v1.XmlPullParserException;

import org.kxml2.kdom.Element;
import org.ksoap2.HeaderProperty;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public abstract class SoapCallBase {
	public String authErrorMessage = "AUTH SOAP USER ERROR.";
	protected Object invokeSoap(QName operationName, List<PropertyInfo> properties, boolean authRequired) throws IOException, XmlPullParserException {
		SoapObject request = new SoapObject(operationName.getNamespaceURI(), operationName.getLocalPart());
		// Properties whose type is the string class are added by name and value only. Any other
		// type keeps its whole PropertyInfo, so its declared type goes with it. The == test works
		// because createProperty stores the very type object it is given.
		for (PropertyInfo propertyInfo : properties) {
		    if( propertyInfo.type == PropertyInfo.STRING_CLASS ){
			request.addProperty( propertyInfo.getName(),propertyInfo.getValue());
		    } else {
			 request.addProperty(propertyInfo);
		    }
		}

		HttpTransportSE transport = new HttpTransportSE(getEndpointUrl());
		// 110 = SOAP 1.1
		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
		soapEnvelope.bodyOut = transport;
		soapEnvelope.dotNet = false;
		soapEnvelope.implicitTypes = true;
		soapEnvelope.headerOut = getHeaders();
		soapEnvelope.skipNullProperties = true;
		soapEnvelope.setOutputSoapObject(request);
		// Registration must come before transport.call so that the reply can be mapped onto the
		// registered classes while it is parsed.
		registerTypes(soapEnvelope, operationName);
		List<HeaderProperty> headers = null;
		String sessionCookie = getSessionCookie();
		// the stored session cookie is only sent when authentication is required
		if (authRequired && sessionCookie != null && !"".equals(sessionCookie)) {
			headers = new ArrayList<HeaderProperty>();
			headers.add(new HeaderProperty("cookie", sessionCookie));
		}
		// The SOAP action is the namespace, a slash, then the local part; for the login operation
		// it is its namespace followed by /login.
		List<HeaderProperty> responseHeaders = (List<HeaderProperty>) transport.call(operationName.getNamespaceURI() + "/" + operationName.getLocalPart(), soapEnvelope, headers);
		// Each Set-Cookie header overwrites the stored cookie, so when there are several, the last
		// one is kept.
		for (HeaderProperty hd : responseHeaders) {
			if ("Set-Cookie".equals(hd.getKey())) {
				setSessionCookie(hd.getValue());
			}

		}
		return soapEnvelope.getResponse();
	}
	protected PropertyInfo createProperty(String name, Object value, String namespace,Object type) {
		PropertyInfo info = new PropertyInfo();
		info.setName(name);
		info.setValue(value);
		info.setType(type);
		return info;
	}
	public abstract void setSessionCookie(String cookie);
	public abstract void registerTypes(SoapSerializationEnvelope soapEnvelope, QName operationQName);
	public abstract Element[] getHeaders();
	public abstract String getSessionCookie();
	public abstract String getEndpointUrl();
}
