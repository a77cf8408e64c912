package com.cysaria.ksoap.client.fem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.xmlpull.v1.XmlPullParserException;

import wporg.ksoap2.serialization.PropertyInfo;
import wporg.ksoap2.serialization.i;
import wporg.ksoap2.serialization.SoapSerializationEnvelope;
import wporg.ksoap2.transport.a;

public abstract class SoapCallBase {
	public String authErrorMessage = "AUTH SOAP USER ERROR.";
	protected Object invokeSoap(QName operationName, List<PropertyInfo> properties, boolean authRequired) throws IOException, XmlPullParserException {
		i request = new i(operationName.getNamespaceURI(), operationName.getLocalPart());
		for (PropertyInfo propertyInfo : properties) {
		    if( propertyInfo.type == PropertyInfo.STRING_CLASS ){
			request.b( propertyInfo.getName(),propertyInfo.getValue());
		    } else {
			 request.a(propertyInfo);
		    }
		}

		a transport = new a(getEndpointUrl());
		// 110 = SOAP 1.1
		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
		soapEnvelope.bodyOut = transport;
		soapEnvelope.dotNet = false;
		soapEnvelope.implicitTypes = true;
		soapEnvelope.headerOut = getTypeMappings();
		soapEnvelope.skipNullProperties = true;
		soapEnvelope.setOutputSoapObject(request);
		registerTypes(soapEnvelope, operationName);
		List<wporg.ksoap2.a> headers = null;
		String sessionCookie = getSessionCookie();
		// the stored session cookie is only sent when authentication is required
		if (authRequired && sessionCookie != null && !"".equals(sessionCookie)) {
			headers = new ArrayList<wporg.ksoap2.a>();
			headers.add(new wporg.ksoap2.a("cookie", sessionCookie));
		}
		List<wporg.ksoap2.a> responseHeaders = (List<wporg.ksoap2.a>) transport.a(operationName.getNamespaceURI() + "/" + operationName.getLocalPart(), soapEnvelope, headers);
		for (wporg.ksoap2.a hd : responseHeaders) {
			if ("Set-Cookie".equals(hd.a())) {
				setSessionCookie(hd.b());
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
	public abstract org.a.b.a[] getTypeMappings();
	public abstract String getSessionCookie();
	public abstract String getEndpointUrl();
}
