/*
 * Stand-in for the kXML DOM element of the ksoap2 library: an element of the SOAP header,
 * with text children, written into the envelope.
 */
package org.kxml2.kdom;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xmlpull.v1.XmlSerializer;

public class Element {
    private final String namespace;
    private final String name;
    private final Map<String, String> children = new LinkedHashMap<String, String>();

    public Element(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public void addChild(String childName, String text) {
        children.put(childName, text);
    }

    public void write(XmlSerializer writer) throws IOException {
        writer.startTag(namespace, name);
        for (Map.Entry<String, String> child : children.entrySet()) {
            writer.startTag(namespace, child.getKey()).text(child.getValue()).endTag(namespace, child.getKey());
        }
        writer.endTag(namespace, name);
    }
}
