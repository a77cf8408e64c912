/*
 * Stand-in for the ksoap2 SOAP client library: a primitive (text-only) value read from a reply.
 */
package org.ksoap2.serialization;

public class SoapPrimitive {
    private final String value;

    SoapPrimitive(String value) {
        this.value = value;
    }

    /** The value as the reply wrote it. */
    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
