/*
 * Wraps the single "return" value of the FemOperations.LOAD_UPDATE_INFO_RESPONSE element as a
 * ksoap2 object whose one property holds a FEMUpdInfo; register maps that element here and
 * cascades registration to FEMUpdInfo.
 */
package com.cysaria.ksoap.client.fem.entity.fem;

import com.cysaria.ksoap.client.fem.service.FemOperations;
import com.cysaria.ksoap.client.fem.entity.BaseObject;
import com.cysaria.ksoap.client.fem.entity.FEMUpdInfo;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class LoadUpdateInfoResponse extends BaseObject {

	protected FEMUpdInfo femUpdInfo;

	@Override
	public Object getProperty(int index) {
		return femUpdInfo;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "return";
			// Same as FEMUpdInfo.class; a throwaway instance is created on each call.
			info.type = new FEMUpdInfo().getClass();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void register(SoapSerializationEnvelope registry) {
		registry.addMapping(
				FemOperations.LOAD_UPDATE_INFO_RESPONSE
						.getNamespaceURI(),
				FemOperations.LOAD_UPDATE_INFO_RESPONSE
						.getLocalPart(), getClass());
		new FEMUpdInfo().register(registry);
	}
	
	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// Indexes other than 0 are ignored by the default case.
			femUpdInfo = (FEMUpdInfo) value;
			break;
		default:
			break;
		}
	}

}
