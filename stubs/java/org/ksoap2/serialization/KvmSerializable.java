/*
 * Stand-in for the ksoap2 SOAP client library: an object that SOAP reads and writes property by
 * property.
 */
package org.ksoap2.serialization;

import java.util.Hashtable;

public interface KvmSerializable {
    Object getProperty(int index);

    int getPropertyCount();

    void setProperty(int index, Object value);

    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
