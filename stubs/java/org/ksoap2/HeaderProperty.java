/*
 * Stand-in for the ksoap2 SOAP client library, which no registry serves:
 * an HTTP header (name and value) sent with a call or read from its response.
 */
package org.ksoap2;

public class HeaderProperty {
    private final String key;
    private final String value;

    public HeaderProperty(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /** The header's name. */
    public String getKey() {
        return key;
    }

    /** The header's value. */
    public String getValue() {
        return value;
    }
}
