/*
 * Stand-in for the ksoap2 SOAP client library: a marshal, which reads and writes one type that
 * the envelope maps to it.
 */
package org.ksoap2.serialization;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public interface Marshal {
    /** Reads the element the parser stands on, leaving the parser on its end tag. */
    Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected) throws IOException, XmlPullParserException;

    /** Writes the value's content inside the element already started. */
    void writeInstance(XmlSerializer writer, Object value) throws IOException;

    void register(SoapSerializationEnvelope envelope);
}
