/*
 * Wraps the single "return" value of the FemOperations.GET_PAGE_EMR_INSTANCE_VO_RESPONSE element
 * as a ksoap2 object with one property. register maps that element to this class and then
 * registers PageEmrInstanceVO, so the nested value can be built as that class for the cast in
 * setProperty.
 */
package com.cysaria.ksoap.client.fem.entity.fem;

import com.cysaria.ksoap.client.fem.service.FemOperations;
import com.cysaria.ksoap.client.fem.entity.BaseObject;
import com.cysaria.ksoap.client.fem.entity.PageEmrInstanceVO;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetPageEmrInstanceVOResponse extends BaseObject {

	protected PageEmrInstanceVO pageEmrInstanceVO;

	@Override
	public Object getProperty(int index) {
		// The index is ignored, because the one property is the page object.
		return pageEmrInstanceVO;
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
			info.type = new PageEmrInstanceVO().getClass();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void register(SoapSerializationEnvelope registry) {
		registry.addMapping(
				FemOperations.GET_PAGE_EMR_INSTANCE_VO_RESPONSE
						.getNamespaceURI(),
				FemOperations.GET_PAGE_EMR_INSTANCE_VO_RESPONSE
						.getLocalPart(), getClass());
		new PageEmrInstanceVO().register(registry);
	}
	
	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// Throws ClassCastException if the envelope delivers any other type for index 0.
			pageEmrInstanceVO = (PageEmrInstanceVO) value;
			break;
		default:
			break;
		}
	}
}
