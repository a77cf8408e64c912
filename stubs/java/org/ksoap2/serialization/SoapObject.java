/*
 * Stand-in for the ksoap2 SOAP client library: a SOAP object, the request of an operation or a
 * reply that no mapping reads, holding named properties in order.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class SoapObject implements KvmSerializable {
    final String namespace;
    final String name;
    final List<PropertyInfo> properties = new ArrayList<PropertyInfo>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    /** Adds a property by name and value. */
    public SoapObject addProperty(String propertyName, Object value) {
        PropertyInfo info = new PropertyInfo();
        info.name = propertyName;
        info.value = value;
        info.type = value == null ? PropertyInfo.STRING_CLASS : value.getClass();
        properties.add(info);
        return this;
    }

    /** Adds a property as described. */
    public SoapObject addProperty(PropertyInfo info) {
        properties.add(info);
        return this;
    }

    @Override
    public Object getProperty(int index) {
        return properties.get(index).value;
    }

    @Override
    public int getPropertyCount() {
        return properties.size();
    }

    @Override
    public void setProperty(int index, Object value) {
        properties.get(index).value = value;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
        PropertyInfo own = properties.get(index);
        info.name = own.name;
        info.type = own.type;
        info.value = own.value;
    }
}
