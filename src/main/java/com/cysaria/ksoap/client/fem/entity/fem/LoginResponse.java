/*
 * Wraps the single "return" value of the FemOperations.LOGIN_RESPONSE element as a ksoap2 object
 * holding FEMInfos; register maps that element to this class and then registers FEMInfos, so the
 * nested value can be built for the cast in setProperty.
 */
package com.cysaria.ksoap.client.fem.entity.fem;

import com.cysaria.ksoap.client.fem.service.FemOperations;
import com.cysaria.ksoap.client.fem.entity.BaseObject;
import com.cysaria.ksoap.client.fem.entity.FEMInfos;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class LoginResponse extends BaseObject {

	protected FEMInfos femInfos;

	@Override
	public Object getProperty(int index) {
		// The index is ignored; the only property is femInfos.
		return femInfos;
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
			info.type = new FEMInfos().getClass();
			break;

		default:
			break;
		}
	}

	@Override
	public void register(SoapSerializationEnvelope registry) {
		registry.addMapping(
				FemOperations.LOGIN_RESPONSE
						.getNamespaceURI(),
				FemOperations.LOGIN_RESPONSE
						.getLocalPart(), getClass());
		new FEMInfos().register(registry);
	
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// A value of any other type throws ClassCastException.
			femInfos = (FEMInfos) value;
			break;
		default:
			break;
		}
	}

}
