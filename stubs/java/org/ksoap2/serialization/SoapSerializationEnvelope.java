/*
 * Stand-in for the ksoap2 SOAP client library: the SOAP 1.1 envelope. It writes the request
 * (the output object and the header elements) and reads the reply into the classes and marshals
 * mapped to its element names, primitives and generic objects.
 */
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope {
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    public Object bodyOut;
    public Object bodyIn;
    public Element[] headerOut;
    /**
     * No code in this stub reads dotNet or implicitTypes, whereas in ksoap2 both change how the
     * request is written.
     */
    public boolean dotNet;
    public boolean implicitTypes;
    public boolean skipNullProperties;

    private final Map<String, Object> qNameToMapping = new HashMap<String, Object>();
    private final Map<Class, Marshal> classToMarshal = new HashMap<Class, Marshal>();

    /**
     * The version is ignored: this stub always writes and reads the SOAP 1.1 envelope namespace,
     * whereas ksoap2 picks the envelope and encoding namespaces from the version.
     */
    public SoapSerializationEnvelope(int version) {
    }

    public void setOutputSoapObject(Object request) {
        bodyOut = request;
    }

    public void addMapping(String namespace, String name, Class clazz) {
        qNameToMapping.put(namespace + "}" + name, clazz);
    }

    public void addMapping(String namespace, String name, Class clazz, Marshal marshal) {
        qNameToMapping.put(namespace + "}" + name, marshal);
        classToMarshal.put(clazz, marshal);
    }

    /** The reply's result: nothing, its only property, or all of them. */
    public Object getResponse() throws IOException {
        if (bodyIn instanceof IOException) {
            throw (IOException) bodyIn;
        }
        if (!(bodyIn instanceof KvmSerializable)) {
            return bodyIn;
        }
        KvmSerializable result = (KvmSerializable) bodyIn;
        if (result.getPropertyCount() == 0) {
            return null;
        }
        if (result.getPropertyCount() == 1) {
            return result.getProperty(0);
        }
        java.util.Vector<Object> all = new java.util.Vector<Object>();
        for (int n = 0; n < result.getPropertyCount(); n++) {
            all.add(result.getProperty(n));
        }
        return all;
    }

    /** Reads the element the parser stands on as the type mapped to namespace and name. */
    public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected) throws IOException, XmlPullParserException {
        Object mapping = qNameToMapping.get(namespace + "}" + name);
        if (mapping instanceof Marshal) {
            return ((Marshal) mapping).readInstance(parser, namespace, name, expected);
        }
        if (mapping instanceof Class) {
            return readSerializable(parser, newInstance((Class) mapping));
        }
        return readGeneric(parser);
    }

    // ---- writing ----

    public void write(XmlSerializer writer) throws IOException {
        writer.setPrefix("i", XSI);
        writer.setPrefix("d", "http://www.w3.org/2001/XMLSchema");
        writer.setPrefix("c", "http://schemas.xmlsoap.org/soap/encoding/");
        writer.setPrefix("v", ENV);
        writer.startTag(ENV, "Envelope");
        writer.startTag(ENV, "Header");
        if (headerOut != null) {
            for (Element header : headerOut) {
                header.write(writer);
            }
        }
        writer.endTag(ENV, "Header");
        writer.startTag(ENV, "Body");
        SoapObject request = (SoapObject) bodyOut;
        writer.setPrefix("n0", request.namespace);
        writer.startTag(request.namespace, request.name);
        writeProperties(writer, request);
        writer.endTag(request.namespace, request.name);
        writer.endTag(ENV, "Body");
        writer.endTag(ENV, "Envelope");
    }

    private void writeProperties(XmlSerializer writer, KvmSerializable object) throws IOException {
        for (int n = 0; n < object.getPropertyCount(); n++) {
            PropertyInfo info = new PropertyInfo();
            object.getPropertyInfo(n, new Hashtable(), info);
            Object value = object.getProperty(n);
            // Each item of a List becomes its own element under the property's name, whereas
            // ksoap2 writes a Vector as one SOAP-encoded array element holding its items.
            if (value instanceof List) {
                for (Object element : (List) value) {
                    writeElement(writer, info.name, element);
                }
            } else {
                writeElement(writer, info.name, value);
            }
        }
    }

    private void writeElement(XmlSerializer writer, String name, Object value) throws IOException {
        if (value == null) {
            if (!skipNullProperties) {
                writer.startTag("", name).attribute(XSI, "nil", "true").endTag("", name);
            }
            return;
        }
        // No xsi:type attribute is written here, whereas ksoap2 adds xsi:type attributes unless
        // implicitTypes is set.
        writer.startTag("", name);
        Marshal marshal = classToMarshal.get(value.getClass());
        if (marshal != null) {
            marshal.writeInstance(writer, value);
        } else if (value instanceof KvmSerializable) {
            writeProperties(writer, (KvmSerializable) value);
        } else {
            writer.text(value.toString());
        }
        writer.endTag("", name);
    }

    // ---- reading ----

    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, ENV, "Envelope");
        parser.nextTag();
        if ("Header".equals(parser.getName())) {
            skip(parser);
            parser.nextTag();
        }
        parser.require(XmlPullParser.START_TAG, ENV, "Body");
        if (parser.nextTag() == XmlPullParser.START_TAG) {
            if ("Fault".equals(parser.getName())) {
                // The fault becomes a plain IOException holding only the faultstring, whereas
                // ksoap2 stores a SoapFault, an IOException subclass that also keeps the faultcode
                // and detail, and getResponse throws that.
                bodyIn = new IOException("SOAP fault: " + faultString(parser));
            } else {
                // The body element's own name picks the mapping, whereas ksoap2 takes the type
                // from an xsi:type attribute when the element has one.
                bodyIn = readInstance(parser, parser.getNamespace(), parser.getName(), null);
            }
        }
    }

    private String faultString(XmlPullParser parser) throws IOException, XmlPullParserException {
        String text = "";
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            if ("faultstring".equals(parser.getName())) {
                text = parser.nextText();
            } else {
                skip(parser);
            }
        }
        return text;
    }

    private Object readSerializable(XmlPullParser parser, KvmSerializable object) throws IOException, XmlPullParserException {
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            String name = parser.getName();
            PropertyInfo info = null;
            int index = 0;
            for (; index < object.getPropertyCount(); index++) {
                PropertyInfo candidate = new PropertyInfo();
                object.getPropertyInfo(index, new Hashtable(), candidate);
                if (name.equals(candidate.name)) {
                    info = candidate;
                    break;
                }
            }
            if (info == null) {
                throw new RuntimeException("Unknown Property: " + name);
            }
            if ("true".equals(parser.getAttributeValue(XSI, "nil"))) {
                skip(parser);
                continue;
            }
            object.setProperty(index, readValue(parser, info));
        }
        return object;
    }

    private Object readValue(XmlPullParser parser, PropertyInfo info) throws IOException, XmlPullParserException {
        Object type = info.type;
        if (type == PropertyInfo.INTEGER_CLASS) {
            return Integer.valueOf(parser.nextText().trim());
        }
        if (type == PropertyInfo.BOOLEAN_CLASS) {
            String text = parser.nextText().trim();
            return "true".equals(text) || "1".equals(text);
        }
        if (type instanceof Class && classToMarshal.containsKey(type)) {
            return classToMarshal.get(type).readInstance(parser, parser.getNamespace(), parser.getName(), info);
        }
        if (type instanceof Class && KvmSerializable.class.isAssignableFrom((Class) type)) {
            return readSerializable(parser, newInstance((Class) type));
        }
        return parser.nextText();
    }

    /** An element with children becomes a SOAP object, one with text alone a primitive. */
    private Object readGeneric(XmlPullParser parser) throws IOException, XmlPullParserException {
        SoapObject object = new SoapObject(parser.getNamespace(), parser.getName());
        StringBuilder text = new StringBuilder();
        boolean children = false;
        int event;
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                children = true;
                object.addProperty(parser.getName(), readGeneric(parser));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        return children || text.toString().trim().isEmpty() ? object : new SoapPrimitive(text.toString().trim());
    }

    private static void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            }
        }
    }

    private static KvmSerializable newInstance(Class clazz) {
        try {
            return (KvmSerializable) clazz.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Cannot create " + clazz, e);
        }
    }
}
