package com.cysaria.ksoap.client.fem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.xmlpull.v1.XmlPullParserException;

import wporg.ksoap2.serialization.PropertyInfo;
import wporg.ksoap2.serialization.i;
import wporg.ksoap2.serialization.k;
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
		k soapEnvelope = new k(110);
		soapEnvelope.b_3 = transport;
		soapEnvelope.o = false;
		soapEnvelope.m = true;
		soapEnvelope.d = getTypeMappings();
		soapEnvelope.n = true;
		soapEnvelope.a(request);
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
		return soapEnvelope.a();
	}
	protected PropertyInfo createProperty(String name, Object value, String namespace,Object type) {
		PropertyInfo info = new PropertyInfo();
		info.setName(name);
		info.setValue(value);
		info.setType(type);
		return info;
	}
	public abstract void setSessionCookie(String cookie);
	public abstract void registerTypes(k soapEnvelope, QName operationQName);
	public abstract org.a.b.a[] getTypeMappings();
	public abstract String getSessionCookie();
	public abstract String getEndpointUrl();
}
